/*
 * Converts Badge to and from JSON with Moshi, reading title and tags in any order and skipping
 * unknown names. A bit mask records whether the defaulted tags field appeared, which chooses
 * between the primary constructor and a cached reflected defaults constructor.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as AdapterUtils

class BadgeJsonAdapter(moshi: Moshi) : JsonAdapter<Badge>() {

    private val options = JsonReader.Options.of("title", "tags")

    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<Badge>? = null

    override fun fromJson(reader: JsonReader): Badge {
        var title: String? = null
        var tags: List<String>? = null
        // Bit 1 (value 2) stands for tags, the second constructor parameter; starting at -1 marks
        // it missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = this.stringAdapter.fromJson(reader) ?: throw AdapterUtils.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    // An explicit null for tags is rejected, so a tags value that was read is a
                    // real list.
                    tags = this.nullableListOfStringAdapter.fromJson(reader) ?: throw AdapterUtils.unexpectedNull("tags", "tags", reader)
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // -3 is -1 with bit 1 cleared, meaning tags was read and the cast below cannot meet null.
        // Example: {"title":"A"} keeps mask0 at -1, so the constructor's default for tags is used.
        if (mask0 == -3) {
            return Badge(
                title = title ?: throw AdapterUtils.missingProperty("title", "title", reader),
                tags = tags as List<String>
            )
        }
        // A defaulted property was absent, so the synthetic defaults constructor fills it in
        val constructor = this.constructorRef
            ?: Badge::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.java, AdapterUtils.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // tags may be null here; the set bit in mask0 makes the constructor use the default
        // instead.
        return constructor.newInstance(
            title ?: throw AdapterUtils.missingProperty("title", "title", reader),
            tags,
            mask0,
            null
        )
    }

    fun writeBadge(writer: JsonWriter, value: Badge?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("tags")
        this.nullableListOfStringAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: Badge?) = writeBadge(writer, value)

    override fun toString(): String {
        // Capacity 27: 21 for the prefix, 5 for the name, 1 for the parenthesis.
        return StringBuilder(27)
            .append("GeneratedJsonAdapter(")
            .append("Badge")
            .append(')')
            .toString()
    }
}
