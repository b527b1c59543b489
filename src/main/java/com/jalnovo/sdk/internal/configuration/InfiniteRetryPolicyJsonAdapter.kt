/*
 * Converts InfiniteRetryPolicy to and from a JSON object with two numeric properties. fromJson
 * reads names in any order, skips unknown ones and records in a bit mask which properties
 * appeared. When both appear it calls the primary constructor; otherwise it looks up the
 * four-argument constructor that takes the mask once, caches it and calls it. toJson writes both
 * properties in a fixed order through the same double adapter.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import l50.c_2

class InfiniteRetryPolicyJsonAdapter(moshi: Moshi) : JsonAdapter<InfiniteRetryPolicy>() {
    /**
     * Cached reflective constructor, filled on first use; concurrent first calls may each look it
     * up, and any of the results serves.
     */
    @Volatile
    private var constructorRef: Constructor<InfiniteRetryPolicy>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("delayPeriodMultiplier", "delayPeriodMaximum")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "delayPeriodMultiplier")

    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("InfiniteRetryPolicy").append(')') }

    public override fun fromJson(reader: JsonReader): InfiniteRetryPolicy {
        // Zero is a placeholder for the primitive parameters; when a property is missing, its mask
        // bit stays set, so the constructor ignores this value.
        var delayPeriodMultiplier: Double? = 0.0
        var delayPeriodMaximum: Double? = 0.0
        // A set bit marks a property missing from the JSON, whose default then applies
        var mask0 = -1
        reader.beginObject()
        while (reader.q()) {
            when (reader.o0(options)) {
                -1 -> {
                    reader.V0()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here rather than keeping the placeholder, and a repeated
                    // name overwrites the earlier value.
                    delayPeriodMultiplier = doubleAdapter.fromJson(reader) ?: throw c_2.x("delayPeriodMultiplier", "delayPeriodMultiplier", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    delayPeriodMaximum = doubleAdapter.fromJson(reader) ?: throw c_2.x("delayPeriodMaximum", "delayPeriodMaximum", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 from -1 gives -4, so this holds only when both names were read;
        // with only the multiplier present the mask is -2 and the else branch runs.
        if (mask0 == -4) {
            return InfiniteRetryPolicy(
                        delayPeriodMultiplier = delayPeriodMultiplier!!,
                        delayPeriodMaximum = delayPeriodMaximum!!
            )
        } else {
            // Some properties were absent: use the synthetic defaults constructor
            val localConstructor: Constructor<InfiniteRetryPolicy> = this.constructorRef ?:
                        InfiniteRetryPolicy::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        c_2.c).also { this.constructorRef = it }
            return localConstructor.newInstance(
                        delayPeriodMultiplier,
                        delayPeriodMaximum,
                        mask0,
                        null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: InfiniteRetryPolicy?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.p()
        writer.S("delayPeriodMultiplier")
        doubleAdapter.toJson(writer, value_.delayPeriodMultiplier)
        writer.S("delayPeriodMaximum")
        doubleAdapter.toJson(writer, value_.delayPeriodMaximum)
        writer.C()
    }
}
