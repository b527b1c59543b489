/*
 * Converts SearchResponse to and from a JSON object with nine keys, handing each value to a Moshi
 * adapter chosen by its type; the four string fields share one adapter. fromJson gathers values
 * into locals and uses a bit mask to track whether title and reflection, the two defaulted fields,
 * appeared. It then builds the object directly or through the cached synthetic default
 * constructor. toJson writes all nine keys in declaration order.
 */
package com.evtetec.api.unison.raw.search

import com.evtetec.api.unison.raw.componentfeed.Card
import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as AdapterUtil
import unnamed.ParameterizedTypes
import unnamed.NullChecks

class SearchResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchResponse>() {
    /**
     * Positions 0 to 8 match the when cases in fromJson, and positions 0 and 1 are also the mask
     * bits for title and reflection, so reordering means updating all three.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "reflection",
            "cards",
            "filters",
            "requestedSearchTerm",
            "actualSearchTerm",
            "suggestedTerm",
            "pageInfo",
            "autoCorrect",
        )

    /**
     * Shared by title, reflection, requestedSearchTerm and actualSearchTerm.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The parameterized List type makes Moshi use the Card adapter for each element.
     */
    private val cardsAdapter: JsonAdapter<List<Card>?> =
        moshi.adapter(
            ParameterizedTypes.of(
                List::class.java,
                Card::class.java,
            ),
            emptySet(),
            "cards",
        )

    private val filtersAdapter: JsonAdapter<List<Filter>?> =
        moshi.adapter(
            ParameterizedTypes.of(
                List::class.java,
                Filter::class.java,
            ),
            emptySet(),
            "filters",
        )

    private val suggestedTermAdapter: JsonAdapter<SuggestedTerm?> = moshi.adapter(SuggestedTerm::class.java, emptySet(), "suggestedTerm")

    private val pageInfoAdapter: JsonAdapter<PageInfo?> = moshi.adapter(PageInfo::class.java, emptySet(), "pageInfo")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be read as null instead of as
     * a primitive.
     */
    private val autoCorrectAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "autoCorrect")

    /**
     * Holds the synthetic constructor after its first reflective lookup; volatile, so other
     * threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<SearchResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SearchResponse)"

    override fun fromJson(reader: JsonReader): SearchResponse {
        var title: String? = null
        var reflection: String? = null
        var cards: List<Card>? = null
        var filters: List<Filter>? = null
        var requestedSearchTerm: String? = null
        var actualSearchTerm: String? = null
        var suggestedTerm: SuggestedTerm? = null
        var pageInfo: PageInfo? = null
        var autoCorrect: Boolean? = null
        // Only bits 0 and 1 are ever cleared, since title and reflection are the only parameters
        // with defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0x0001.inv()
                }

                1 -> {
                    reflection = stringAdapter.fromJson(reader)
                    mask = mask and 0x0002.inv()
                }

                // Fields without defaults clear no bit; if their key is absent they stay null and
                // are passed as null.
                2 -> {
                    cards = cardsAdapter.fromJson(reader)
                }

                3 -> {
                    filters = filtersAdapter.fromJson(reader)
                }

                4 -> {
                    requestedSearchTerm = stringAdapter.fromJson(reader)
                }

                5 -> {
                    actualSearchTerm = stringAdapter.fromJson(reader)
                }

                6 -> {
                    suggestedTerm = suggestedTermAdapter.fromJson(reader)
                }

                7 -> {
                    pageInfo = pageInfoAdapter.fromJson(reader)
                }

                8 -> {
                    autoCorrect = autoCorrectAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Both defaulted parameters were read, so no defaults are needed
        if (mask == 0xFFFF_FFFC.toInt()) {
            // All nine values are passed explicitly, because the mask shows that both defaulted
            // values came from the JSON.
            return SearchResponse(
                title = title,
                reflection = reflection,
                cards = cards,
                filters = filters,
                requestedSearchTerm = requestedSearchTerm,
                actualSearchTerm = actualSearchTerm,
                suggestedTerm = suggestedTerm,
                pageInfo = pageInfo,
                autoCorrect = autoCorrect,
            )
        } else {
            // For example, {"title":"t","cards":[]} ends with mask 0xFFFF_FFFE; bit 1 is still
            // set, so reflection takes its default. The parameter classes follow the constructor's
            // order, then the Int mask and the marker, matching Kotlin's synthetic default
            // constructor.
            val localConstructor: Constructor<SearchResponse> =
                this.constructorRef ?: SearchResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    SuggestedTerm::class.java,
                    PageInfo::class.java,
                    Boolean::class.javaObjectType,
                    Integer.TYPE,
                    AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            /* invoke constructor */
            return localConstructor.newInstance(
                title,
                reflection,
                cards,
                filters,
                requestedSearchTerm,
                actualSearchTerm,
                suggestedTerm,
                pageInfo,
                autoCorrect,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: SearchResponse?,
    ) {
        if (value == null) {
            // A null value is passed to NullChecks.fail; the return stops anything being written
            // if that call returns.
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Each key is written in declaration order, followed by its adapter's output for the
        // value, null values included.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("reflection")
        stringAdapter.toJson(writer, value.reflection)
        writer.name("cards")
        cardsAdapter.toJson(writer, value.cards)
        writer.name("filters")
        filtersAdapter.toJson(writer, value.filters)
        writer.name("requestedSearchTerm")
        stringAdapter.toJson(writer, value.requestedSearchTerm)
        writer.name("actualSearchTerm")
        stringAdapter.toJson(writer, value.actualSearchTerm)
        writer.name("suggestedTerm")
        suggestedTermAdapter.toJson(writer, value.suggestedTerm)
        writer.name("pageInfo")
        pageInfoAdapter.toJson(writer, value.pageInfo)
        writer.name("autoCorrect")
        autoCorrectAdapter.toJson(writer, value.autoCorrect)
        writer.endObject()
    }
}
