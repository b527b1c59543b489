/*
 * Converts ArticleComponent.Contributors between JSON objects and instances through Moshi.
 * fromJson matches each key against options by index and stores the value in a local. It also
 * records in mask0 whether the defaultable tags and type were seen. When both were seen it calls
 * the plain constructor; otherwise it calls a reflectively found mask-taking constructor, cached
 * in constructorRef across calls. toJson writes all four keys back in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.ConstructorMarkers
import unnamed.ParameterizedTypes

class ArticleComponent_ContributorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleComponent.Contributors>() {
    /**
     * The index of each name is what selectName returns and what the when branches in fromJson
     * switch on ("plaintext" is 0, "type" is 3), so reordering or inserting a name means
     * renumbering every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "contribution",
        "tags", "type")

    private val plainTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "plainText")

    /**
     * Serves both contribution and tags, since both are List<String>; giving tags another element
     * type would need its own adapter.
     */
    private val contributionAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "contribution")

    @Volatile
    private var constructorRef: Constructor<ArticleComponent.Contributors>? = null

    override fun fromJson(reader: JsonReader): ArticleComponent.Contributors {
        var plainText: String? = null
        var contribution: List<String>? = null
        var tags: List<String>? = null
        var type: String? = null
        // All bits start set; bit 2 (value 4) is cleared by "tags" and bit 3 (value 8) by "type",
        // even when the JSON value is null, so an explicit null is passed rather than a default. A
        // repeated key just overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> plainText = this.plainTextAdapter.fromJson(reader)
                1 -> contribution = this.contributionAdapter.fromJson(reader)
                2 -> {
                    tags = this.contributionAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    type = this.plainTextAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 4 and 8 cleared is -13, so this holds only when both tags and type
        // appeared. A body with only "tags" leaves mask0 at -5, bit 3 still set, and falls through
        // to the default-applying constructor.
        if (mask0 == -13) {
            return ArticleComponent.Contributors(
                plainText,
                contribution,
                tags,
                type
            )
        }
        // Absent properties take the defaults of the synthetic constructor
        val localConstructor: Constructor<ArticleComponent.Contributors> = this.constructorRef
            ?: ArticleComponent.Contributors::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
                ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the getDeclaredConstructor parameter order, with mask0 in the Int slot
        // and null for the marker parameter.
        return localConstructor.newInstance(plainText, contribution, tags, type, mask0, null)
    }

    /**
     * Every key is written even for null properties; how a null ends up in the output is left to
     * the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value: ArticleComponent.Contributors?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plaintext")
        this.plainTextAdapter.toJson(writer, value.plainText)
        writer.name("contribution")
        this.contributionAdapter.toJson(writer, value.contribution)
        writer.name("tags")
        this.contributionAdapter.toJson(writer, value.tags)
        writer.name("type")
        this.plainTextAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * 51 is the exact length of the result: 21 characters of prefix, 29 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ArticleComponent.Contributors").append(')') }
}
