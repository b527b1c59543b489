/*
 * Reads and writes Range as a JSON object with secs and nanos keys. Each key found clears a mask
 * bit. If both keys appear, the plain constructor is called; otherwise a cached reflective
 * default-arguments constructor sets the missing ones to 0.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.Util
import unnamed.emptySet

internal class RangeJsonAdapter(moshi: Moshi) : JsonAdapter<Range>() {
    private val options: JsonReader.Options = JsonReader.Options.of("secs", "nanos")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "secs")

    @Volatile
    private var constructorRef: Constructor<Range>? = null

    override fun fromJson(reader: JsonReader): Range? {
        // Nullable so the branches can assign the adapter result; the throws below keep null from
        // reaching construction.
        var secs: Int? = 0
        var nanos: Int? = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to 0; only a missing
                    // key gets the default.
                    secs = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secs", "secs",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    nanos = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nanos",
                            "nanos", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared. With only nanos present, the mask is
        // 0xfffffffd and secs takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return Range(
                    secs = secs!!,
                    nanos = nanos!!
            )
        }
        var localConstructor: Constructor<Range>? = this.constructorRef
        if (localConstructor != null) {
            return localConstructor.newInstance(secs, nanos, mask0, null)
        }
        val clazz: Class<Range> = Range::class.java
        // Two primitive ints for secs and nanos, one for the mask, then the marker type.
        val constructor: Constructor<Range> =
                clazz.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
        localConstructor = constructor
        // Stored in the volatile field so later partial objects skip the reflective lookup.
        constructorRef = localConstructor
        val instance: Range = localConstructor.newInstance(secs, nanos, mask0, null)
        return instance
    }

    override fun toJson(writer: JsonWriter, value_: Range?) {
        requireNotNull(value_) {"value_ was null! Wrap in .nullSafe() to write nullable values."}
        writer.beginObject()
        writer.name("secs")
        intAdapter.toJson(writer, value_.secs)
        writer.name("nanos")
        intAdapter.toJson(writer, value_.nanos)
        writer.endObject()
    }

    /**
     * Capacity 27 equals the length of "GeneratedJsonAdapter(Range)".
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Range").append(')')
    }
}
