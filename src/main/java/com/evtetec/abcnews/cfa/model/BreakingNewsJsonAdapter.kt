/*
 * Converts BreakingNews to and from a JSON object with Moshi, handing each field to a child
 * adapter that is fetched once when the adapter is built. fromJson reads names in any order and
 * records in a bit mask which defaulted fields appeared. If all of them appeared, it calls the
 * constructor directly; otherwise it uses a reflective constructor that fills the missing ones
 * with the class's defaults. That constructor is looked up once and then reused on later calls.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BreakingNewsJsonAdapter(moshi: Moshi) : JsonAdapter<BreakingNews>() {
    /**
     * The order of these names sets the indices that selectName returns: 0 is id and 5 is
     * interestTag, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "primaryText",
            "attributes", "detailTags", "actions", "interestTag")

    /**
     * This adapter reads and writes both id and primaryText; the name passed here only labels
     * lookup errors.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val attributesAdapter: JsonAdapter<BreakingNews.Attributes> =
            moshi.adapter(BreakingNews.Attributes::class.java, emptySet(), "attributes")

    private val detailTagsAdapter: JsonAdapter<List<DetailTag>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DetailTag::class.java),
            emptySet(), "detailTags")

    private val actionsAdapter: JsonAdapter<Actions> = moshi.adapter(Actions::class.java,
            emptySet(), "actions")

    private val interestTagAdapter: JsonAdapter<InterestTagComponentData> =
            moshi.adapter(InterestTagComponentData::class.java, emptySet(), "interestTag")

    @Volatile
    private var cachedConstructor: Constructor<BreakingNews>? = null

    override fun fromJson(reader: JsonReader): BreakingNews {
        var id: String? = null
        var primaryText: String? = null
        var attributes: BreakingNews.Attributes? = null
        var detailTags: List<DetailTag>? = null
        var actions: Actions? = null
        var interestTag: InterestTagComponentData? = null
        reader.beginObject()
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, but a missing id is only caught after the
                // loop ends.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    primaryText = idAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("primaryText", "primaryText", reader)
                    // This clears bit 1, the position of primaryText in the constructor's
                    // parameter list; attributes and detailTags clear bits 2 and 3 in the same
                    // way.
                    mask0 = mask0 and 0xfffffffd.toInt()
                    continue
                }
                2 -> {
                    attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                    continue
                }
                3 -> {
                    detailTags = detailTagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detailTags", "detailTags", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                    continue
                }
                // actions and interestTag have no mask bit, so whether they are null or absent,
                // they are passed on as null.
                4 -> actions = actionsAdapter.fromJson(reader)
                5 -> interestTag = interestTagAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 means bits 1 to 3 were all cleared, so every defaulted field was read. For
        // example, JSON without detailTags leaves mask0 at 0xfffffff9, fails this test and takes
        // the reflective path.
        if (mask0 == 0xfffffff1.toInt()) {
            return BreakingNews(id = id ?: throw Util.missingProperty("id", "id", reader),
                    primaryText = primaryText!!,
                    attributes = attributes!!,
                    detailTags = detailTags!!,
                    actions = actions,
                    interestTag = interestTag)
        } else {
            // The int parameter receives mask0, where each set bit makes the constructor use that
            // parameter's default instead of the null passed in. The trailing null fills the
            // marker parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.cachedConstructor ?:
                    BreakingNews::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, BreakingNews.Attributes::class.java,
                            List::class.java, Actions::class.java,
                            InterestTagComponentData::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    primaryText,
                    attributes,
                    detailTags,
                    actions,
                    interestTag,
                    mask0,
                    null)
        }
    }

    /**
     * All six names are written even when actions or interestTag is null; the writer's
     * serializeNulls setting decides whether those nulls appear.
     */
    override fun toJson(writer: JsonWriter, value_: BreakingNews?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("primaryText")
        idAdapter.toJson(writer, value_.primaryText)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.name("detailTags")
        detailTagsAdapter.toJson(writer, value_.detailTags)
        writer.name("actions")
        actionsAdapter.toJson(writer, value_.actions)
        writer.name("interestTag")
        interestTagAdapter.toJson(writer, value_.interestTag)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of GeneratedJsonAdapter(BreakingNews): 21 + 12 + 1
     * characters.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("BreakingNews").append(')') }
}
