/*
 * Serializes AdSlotData as a JSON object; the two integer fields share one Int adapter. fromJson
 * clears one mask bit per key it reads, using bits 0 to 2 in options order. Only when all three
 * keys were read does it call the primary constructor. Otherwise it uses a constructor, found by
 * reflection once and cached, that receives the mask and substitutes the declared default for each
 * field whose bit is still set.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class AdSlotDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdSlotData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("adMediaId", "slotNumber",
            "plannedLength")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "adMediaId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "slotNumber")

    @Volatile
    private var constructorRef: Constructor<AdSlotData>? = null

    override fun fromJson(reader: JsonReader): AdSlotData {
        // adMediaId starts null. If its key is absent, bit 0 stays set and the constructor uses
        // the declared default in place of this null.
        var adMediaId: String? = null
        var slotNumber: Int? = 0
        var plannedLength: Int? = 0
        // A cleared bit marks a property read from JSON; set bits select the default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws, even though the property has a default.
                    adMediaId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adMediaId",
                            "adMediaId", reader)

                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    slotNumber = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("slotNumber",
                            "slotNumber", reader)

                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // Shares intAdapter with slotNumber; each field has its own name in the error.
                    plannedLength = intAdapter.fromJson(reader) ?: throw
                    JsonExceptions.unexpectedNull("plannedLength", "plannedLength", reader)

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0, 1 and 2 cleared, meaning every key appeared. Example:
        // input with slotNumber and plannedLength but no adMediaId gives 0xfffffff9, so the
        // reflective path runs and bit 0 supplies the default media id.
        return if (mask0 == 0xfffffff8.toInt()) {
            AdSlotData(adMediaId = adMediaId!!, slotNumber = slotNumber!!, plannedLength =
            plannedLength!!)
        } else {
            // The signature is the three field types, then an int for the mask, then the marker
            // type. Adding a property to AdSlotData changes both this signature and the mask
            // constants.
            val localConstructor: Constructor<AdSlotData> = this.constructorRef ?:
            AdSlotData::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The values are passed in declaration order, followed by the mask and a null for the
            // marker.
            localConstructor.newInstance(adMediaId, slotNumber, plannedLength, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdSlotData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adMediaId")
        stringAdapter.toJson(writer, value_.adMediaId)
        writer.name("slotNumber")
        intAdapter.toJson(writer, value_.slotNumber)
        writer.name("plannedLength")
        intAdapter.toJson(writer, value_.plannedLength)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdSlotData)"
    }
}
