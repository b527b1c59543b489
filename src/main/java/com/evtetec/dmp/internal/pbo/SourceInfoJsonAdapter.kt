/*
 * Converts SourceInfo to and from a JSON object keyed priority, slide, complete and insertion. A
 * single nullable UrlInfo adapter serves all three link fields. A bit mask tracks which keys were
 * read, so absent fields receive the class defaults (0 and null) through a reflectively found
 * constructor. toJson writes every key.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class SourceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SourceInfo>() {
    @Volatile
    private var constructorRef: Constructor<SourceInfo>? = null

    /**
     * The positions here are the indexes that selectName returns, matched by branches 0 to 3
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("priority", "slide", "complete", "insertion")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "priority")

    private val nullableUrlInfoAdapter: JsonAdapter<UrlInfo?> = moshi.adapter(UrlInfo::class.java, emptySet(), "slide")

    override fun fromJson(reader: JsonReader): SourceInfo {
        var priority: Int = 0
        reader.beginObject()
        var slide: UrlInfo? = null
        var complete: UrlInfo? = null
        var insertion: UrlInfo? = null
        // One bit per property; a bit is cleared once that property has been read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // priority may be absent but not null: an explicit JSON null throws instead of
                    // giving the default 0.
                    priority = intAdapter.fromJson(reader) ?:
                        throw JsonExceptions.unexpectedNull("priority", "priority", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // Unlike priority, an explicit null is accepted here and still clears the bit,
                    // giving the same null as an absent key.
                    slide = nullableUrlInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    complete = nullableUrlInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    insertion = nullableUrlInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means all four low bits were cleared, so every key appeared, whether or not its
        // value was null.
        if (mask0 == -16) {
            return SourceInfo(
                priority = priority,
                slide = slide,
                complete = complete,
                insertion = insertion
            )
        }
        // Some properties were absent; the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<SourceInfo> = this.constructorRef ?:
            SourceInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                UrlInfo::class.java, UrlInfo::class.java, UrlInfo::class.java,
                Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: for {"priority": 5}, mask0 is -2, so bits 2, 4 and 8 stay set and the three
        // UrlInfo fields take their null default.
        return localConstructor.newInstance(priority, slide, complete, insertion, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SourceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("priority")
        intAdapter.toJson(writer, value_.priority)
        writer.name("slide")
        nullableUrlInfoAdapter.toJson(writer, value_.slide)
        writer.name("complete")
        nullableUrlInfoAdapter.toJson(writer, value_.complete)
        writer.name("insertion")
        nullableUrlInfoAdapter.toJson(writer, value_.insertion)
        writer.endObject()
    }

    override fun toString(): String {
        // 32 is the exact result length: 21 prefix characters, 10 for the class name and 1 for the
        // parenthesis.
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("SourceInfo").append(')')
        }
    }
}
