/*
 * Converts AdPodData to and from a JSON object whose two integer keys share one Int adapter.
 * fromJson records in a bit mask which keys it actually read. When both were read, it calls the
 * primary constructor. Otherwise it calls a constructor that also takes the mask, so properties
 * left unread get the class defaults. That constructor is found by reflection on first need and
 * kept in constructorRef.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class AdPodDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdPodData>() {
    /**
     * Key order fixes the indexes that selectName returns: 0 for plannedLength and 1 for
     * plannedSlotCount. Reordering these strings means renumbering the when branches and the mask
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plannedLength",
            "plannedSlotCount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "plannedLength")

    /**
     * Volatile, so a constructor looked up on one thread is visible to the others; if two threads
     * race, both may look it up and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<AdPodData>? = null

    override fun fromJson(reader: JsonReader): AdPodData {
        var plannedLength: Int? = 0
        var plannedSlotCount: Int? = 0
        // A cleared bit marks a property read from JSON; set bits select the default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields are
                    // ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default. A
                    // repeated key overwrites the earlier value, and its bit is already cleared.
                    plannedLength = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                            "plannedLength", "plannedLength", reader)

                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    plannedSlotCount = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                            "plannedSlotCount", "plannedSlotCount", reader)

                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: when both keys are read, -1 & 0xfffffffe & 0xfffffffd = 0xfffffffc, so the
        // direct path runs. When only plannedLength is present, the mask stays 0xfffffffe, and the
        // set bit 1 makes the constructor use the default plannedSlotCount.
        return if (mask0 == 0xfffffffc.toInt()) {
            AdPodData(plannedLength = plannedLength!!, plannedSlotCount = plannedSlotCount!!)
        } else {
            val localConstructor: Constructor<AdPodData> = this.constructorRef ?:
            AdPodData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the marker parameter; the mask decides which of the passed
            // values are replaced by defaults.
            localConstructor.newInstance(plannedLength, plannedSlotCount, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdPodData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plannedLength")
        intAdapter.toJson(writer, value_.plannedLength)
        writer.name("plannedSlotCount")
        intAdapter.toJson(writer, value_.plannedSlotCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdPodData)"
    }
}
