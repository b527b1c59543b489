/*
 * Reads and writes DateComponent as a JSON object with the keys type, data, refresh and tags. The
 * type and data keys are required and are checked after the object closes. Because refresh and
 * tags have defaults, fromJson records in a bit mask whether each appeared. When either is
 * missing, it falls back to the reflective defaults constructor, which is cached in constructorRef
 * after the first lookup.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class DateComponentJsonAdapter(moshi: Moshi) : JsonAdapter<DateComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

    /**
     * The adapter is declared nullable, so a non-null type is enforced by the explicit checks in
     * fromJson rather than by this adapter.
     */
    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    private val dataAdapter: JsonAdapter<DateComponentData?> = moshi.adapter(DateComponentData::class.java,
            emptySet(), "data")

    private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, emptySet(),
            "refresh")

    private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<DateComponent>? = null

    override fun fromJson(reader: JsonReader): DateComponent {
        var type: String? = null
        var data_: DateComponentData? = null
        var refresh: Updates? = null
        var tags: List<String>? = null
        // Bits follow constructor parameter positions: bit 2 is refresh and bit 3 is tags. Bits 0
        // and 1 are never cleared, because type and data have no defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                2 -> {
                    refresh = refreshAdapter.fromJson(reader)
                    // 0xfffffffb clears bit 2 (value 4). It is cleared even when refresh is JSON
                    // null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                    // 0xfffffff7 clears bit 3 (value 8). A null tags list is an error, not a
                    // trigger for the default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 means bits 2 and 3 are both cleared, so refresh and tags both appeared.
        // Example: input without refresh leaves the mask at 0xfffffff7, which takes the else
        // branch, so refresh gets its default of null.
        if (mask0 == 0xfffffff3.toInt()) {
            return DateComponent(
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    data = data_ ?: throw Util.missingProperty("data_", "data", reader),
                    refresh = refresh,
                    tags = tags as List<String>
            )
        } else {
            // The parameter types must match the declaration order type, data, refresh, tags,
            // followed by the Int mask and the marker class. Any change to DateComponent's
            // constructor needs the same change here.
            val localConstructor: Constructor<DateComponent> = this.constructorRef ?: DateComponent::class.java.getDeclaredConstructor(String::class.java, DateComponentData::class.java, Updates::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    type ?: throw Util.missingProperty("type", "type", reader),
                    data_ ?: throw Util.missingProperty("data_", "data", reader),
                    refresh,
                    tags,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DateComponent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("refresh")
        refreshAdapter.toJson(writer, value.refresh)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    /**
     * 35 = the 21-character prefix + the 13-character name + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("DateComponent")
        append(')')
    }
}
