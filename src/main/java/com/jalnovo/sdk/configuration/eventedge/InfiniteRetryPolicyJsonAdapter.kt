/*
 * Reads and writes InfiniteRetryPolicy as a JSON object with the keys delayPeriodMultiplier and
 * delayPeriodMaximum. fromJson matches each key against the prebuilt options and decodes it with
 * the matching primitive adapter. It then clears that key's bit in a mask, and it skips unknown
 * keys. When both keys were seen, it calls the ordinary constructor. Otherwise it hands the mask
 * to Kotlin's synthetic defaults constructor, which it looks up once by reflection and then
 * caches. toJson always writes both keys in that fixed order.
 */
package com.jalnovo.sdk.configuration.eventedge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions

class InfiniteRetryPolicyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InfiniteRetryPolicy>() {
    private val options: JsonReader.Options = JsonReader.Options.of("delayPeriodMultiplier",
            "delayPeriodMaximum")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "delayPeriodMultiplier")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "delayPeriodMaximum")

    @Volatile
    private var constructorRef: Constructor<InfiniteRetryPolicy>? = null

    override fun fromJson(reader: JsonReader): InfiniteRetryPolicy {
        // These are placeholders only: a value left at 0.0 or 0 is never used, because its mask
        // bit stays set and the constructor puts in the default instead.
        var delayPeriodMultiplier: Double = 0.0
        var delayPeriodMaximum: Int = 0
        // A bit stays set for every property missing from the JSON, so its default value is used.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of falling back to the default; a repeated
                    // key simply overwrites the earlier value.
                    delayPeriodMultiplier = doubleAdapter.fromJson(reader) ?: throw
                            JsonExceptions.unexpectedNull("delayPeriodMultiplier", "delayPeriodMultiplier", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    delayPeriodMaximum = intAdapter.fromJson(reader) ?: throw
                            JsonExceptions.unexpectedNull("delayPeriodMaximum", "delayPeriodMaximum", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present, so no defaults are
        // needed.
        if (mask0 == -4) {
            return InfiniteRetryPolicy(
                    delayPeriodMultiplier = delayPeriodMultiplier,
                    delayPeriodMaximum = delayPeriodMaximum)
        }
        // Example: {"delayPeriodMaximum":30} leaves mask0 at -3, so this path runs with (0.0, 30,
        // -3, null), and the still-set bit 0 makes the multiplier 1.5.
        val localConstructor: Constructor<InfiniteRetryPolicy> = this.constructorRef
                ?: InfiniteRetryPolicy::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(delayPeriodMultiplier, delayPeriodMaximum, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: InfiniteRetryPolicy?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delayPeriodMultiplier")
        doubleAdapter.toJson(writer, value_.delayPeriodMultiplier)
        writer.name("delayPeriodMaximum")
        intAdapter.toJson(writer, value_.delayPeriodMaximum)
        writer.endObject()
    }

    /**
     * 41 is exactly the length of the built string.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("InfiniteRetryPolicy")
                .append(')')
    }
}
