/*
 * Maps ArticleComponent.Date to and from a JSON object with keys value, semantics, showReadTime,
 * tags and type. fromJson collects each matched key into a local and uses mask0 to note whether
 * tags and type were supplied. If both were, it calls the plain constructor; if either is missing,
 * it calls a cached reflective constructor that applies defaults. toJson emits all five keys in
 * the same order as options.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.ConstructorMarkers
import unnamed.ParameterizedTypes

class ArticleComponent_DateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleComponent.Date>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "semantics",
        "showReadTime", "tags", "type")

    /**
     * Reused for value, semantics and type, which are all nullable strings.
     */
    private val valueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "value")

    /**
     * Boxed Boolean, so an absent or null "showReadTime" stays null rather than becoming false;
     * the reflective lookup below names the same boxed type.
     */
    private val showReadTimeAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "showReadTime")

    private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "tags")

    /**
     * Set once a parse first needs defaults; later calls reuse it, and concurrent first calls at
     * worst perform the lookup twice.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleComponent.Date>? = null

    override fun fromJson(reader: JsonReader): ArticleComponent.Date {
        var value: String? = null
        var semantics: String? = null
        var showReadTime: Boolean? = null
        var tags: List<String>? = null
        var type: String? = null
        // Bit 3 (value 8) tracks tags and bit 4 (value 16) tracks type; value, semantics and
        // showReadTime have no bit and are simply null when absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped together with their value, so extra
            // fields do not fail the parse.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> value = this.valueAdapter.fromJson(reader)
                1 -> semantics = this.valueAdapter.fromJson(reader)
                2 -> showReadTime = this.showReadTimeAdapter.fromJson(reader)
                3 -> {
                    tags = this.tagsAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    type = this.valueAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // -1 with 8 and 16 cleared is -25, reached only when both "tags" and "type" appeared. With
        // only "type" present mask0 is -17, bit 3 stays set, and the defaults path supplies tags.
        if (mask0 == -25) {
            return ArticleComponent.Date(
                value,
                semantics,
                showReadTime,
                tags,
                type
            )
        }
        // Absent properties take the defaults of the synthetic constructor
        val localConstructor: Constructor<ArticleComponent.Date> = this.constructorRef
            ?: ArticleComponent.Date::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaObjectType, List::class.java, String::class.java,
                Int::class.javaPrimitiveType, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Argument order matches the declared parameter types above; mask0 fills the Int slot and
        // null fills the marker.
        return localConstructor.newInstance(value, semantics, showReadTime, tags, type, mask0, null)
    }

    /**
     * A null value is rejected here, so nullable use needs the nullSafe wrapper; keys are written
     * in options order.
     */
    override fun toJson(writer: JsonWriter, value: ArticleComponent.Date?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        this.valueAdapter.toJson(writer, value.value)
        writer.name("semantics")
        this.valueAdapter.toJson(writer, value.semantics)
        writer.name("showReadTime")
        this.showReadTimeAdapter.toJson(writer, value.showReadTime)
        writer.name("tags")
        this.tagsAdapter.toJson(writer, value.tags)
        writer.name("type")
        this.valueAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * 43 equals the built string's length: 21 for the prefix, 21 for "ArticleComponent.Date", 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ArticleComponent.Date").append(')') }
}
