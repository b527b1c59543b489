/*
 * Converts BreakingNewsComponent to and from JSON with Moshi, using one cached delegate adapter
 * per field. fromJson reads the four names in any order, skips unknown ones and rejects nulls for
 * type, data and tags. It tracks the two defaulted fields, refresh and tags, in a bit mask. When
 * both appeared the primary constructor runs; otherwise a reflected defaults constructor, cached
 * in constructorRef, fills in the missing ones.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as AdapterUtils

class BreakingNewsComponentJsonAdapter(moshi: Moshi) : JsonAdapter<BreakingNewsComponent>() {

    /**
     * Positions here are the indexes selectName returns, matched by the when branches below.
     */
    private val options = JsonReader.Options.of("type", "data", "refresh", "tags")

    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "type")

    private val breakingNewsAdapter = moshi.adapter(BreakingNews::class.java, emptySet(), "data")

    private val updatesAdapter = moshi.adapter(Updates::class.java, emptySet(), "refresh")

    /**
     * Nullable in type, but the tags branch rejects null values itself.
     */
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<BreakingNewsComponent>? = null

    override fun fromJson(reader: JsonReader): BreakingNewsComponent {
        var type: String? = null
        var data_: BreakingNews? = null
        var refresh: Updates? = null
        var tags: List<String>? = null
        // Bit 2 (value 4) tracks refresh and bit 3 (value 8) tracks tags, matching their parameter
        // positions; -1 marks both missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = this.stringAdapter.fromJson(reader) ?: throw AdapterUtils.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    data_ = this.breakingNewsAdapter.fromJson(reader) ?: throw AdapterUtils.unexpectedNull("data_", "data", reader)
                }
                2 -> {
                    refresh = this.updatesAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    tags = this.nullableListOfStringAdapter.fromJson(reader)
                        ?: throw AdapterUtils.unexpectedNull("tags", "tags", reader)
                    mask0 = mask0 and -9
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 2 and 3 cleared, so both defaulted fields were present. Example:
        // JSON with tags but no refresh gives mask0 = -9; bit 2 stays set, and the constructor
        // below supplies the default null for refresh while keeping the parsed tags.
        if (mask0 == -13) {
            return BreakingNewsComponent(
                type = type ?: throw AdapterUtils.missingProperty("type", "type", reader),
                data = data_ ?: throw AdapterUtils.missingProperty("data_", "data", reader),
                refresh = refresh,
                tags = tags as List<String>
            )
        }
        // A defaulted property was absent, so the synthetic defaults constructor fills it in
        val constructor = this.constructorRef
            ?: BreakingNewsComponent::class.java.getDeclaredConstructor(String::class.java, BreakingNews::class.java, Updates::class.java, List::class.java, Int::class.java, AdapterUtils.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // type and data stay required; mask0 tells the synthetic constructor which parameters to
        // default, and null fills the marker slot.
        return constructor.newInstance(
            type ?: throw AdapterUtils.missingProperty("type", "type", reader),
            data_ ?: throw AdapterUtils.missingProperty("data_", "data", reader),
            refresh,
            tags,
            mask0,
            null
        )
    }

    /**
     * Null is rejected rather than written, so nullSafe wrapping is needed to write null. All four
     * names are written, with refresh handed to its adapter even when null.
     */
    fun writeComponent(writer: JsonWriter, value: BreakingNewsComponent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.name("data")
        this.breakingNewsAdapter.toJson(writer, value.data)
        writer.name("refresh")
        this.updatesAdapter.toJson(writer, value.refresh)
        writer.name("tags")
        this.nullableListOfStringAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: BreakingNewsComponent?) = writeComponent(writer, value)

    override fun toString(): String {
        // Capacity 43: 21 for the prefix, 21 for the name, 1 for the parenthesis.
        return StringBuilder(43)
            .append("GeneratedJsonAdapter(")
            .append("BreakingNewsComponent")
            .append(')')
            .toString()
    }
}
