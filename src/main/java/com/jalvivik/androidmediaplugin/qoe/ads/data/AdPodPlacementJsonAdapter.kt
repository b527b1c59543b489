/*
 * Reads and writes AdPodPlacement as a JSON object, mapping the JSON key midrollIndex to the
 * property midRollIndex. Decoding uses the same mask scheme as AdPodDataJsonAdapter. Input with
 * both keys goes to the primary constructor. Partial input goes through a cached, reflectively
 * found constructor that applies the class defaults.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.AdBreakType
import unnamed.JsonExceptions

class AdPodPlacementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdPodPlacement>() {
    private val options: JsonReader.Options = JsonReader.Options.of("podPosition", "midrollIndex")

    private val podPositionAdapter: JsonAdapter<AdBreakType> =
            moshi.adapter(AdBreakType::class.java, emptySet(), "podPosition")

    /**
     * Uses the boxed Int type so the adapter can yield null; unlike podPosition, a JSON null for
     * midrollIndex is accepted.
     */
    private val midRollIndexAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "midRollIndex")

    @Volatile
    private var constructorRef: Constructor<AdPodPlacement>? = null

    override fun fromJson(reader: JsonReader): AdPodPlacement {
        var podPosition: AdBreakType? = null
        var midRollIndex: Int? = null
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
                    // podPosition must not be JSON null: a null here throws rather than taking the
                    // preroll default.
                    podPosition = podPositionAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                            "podPosition", "podPosition", reader)

                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    midRollIndex = midRollIndexAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // podPosition!! holds because bit 0 is cleared only after a non-null podPosition was
        // stored. Example: input with only midrollIndex leaves the mask at 0xfffffffd, so bit 0
        // stays set and the constructor substitutes preroll for the null podPosition.
        return if (mask0 == 0xfffffffc.toInt()) {
            AdPodPlacement(podPosition = podPosition!!, midRollIndex = midRollIndex)
        } else {
            // The parameter types must match the properties in order: the enum, then a boxed Int
            // for the nullable index, then the int mask and the marker.
            val localConstructor: Constructor<AdPodPlacement> = this.constructorRef ?:
            AdPodPlacement::class.java.getDeclaredConstructor(AdBreakType::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(podPosition, midRollIndex, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdPodPlacement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("podPosition")
        podPositionAdapter.toJson(writer, value_.podPosition)
        // Written under the same key that options reads, so the output parses back into
        // midRollIndex.
        writer.name("midrollIndex")
        midRollIndexAdapter.toJson(writer, value_.midRollIndex)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdPodPlacement)"
    }
}
