/*
 * Converts PairingResponse to and from JSON with two required keys, algorithmParameter and
 * pairing. fromJson fills nullable locals in any key order and hands the pairing value to an
 * adapter supplied by Moshi. Both locals are checked after the object closes. toJson writes
 * algorithmParameter before pairing.
 */
package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class PairingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PairingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "algorithmParameter", "pairing"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "algorithmParameter"
    )
    /**
     * This adapter comes from the same Moshi instance, so decoding the pairing value uses whatever
     * adapter that instance provides for Pairing.
     */
    private val pairingAdapter: JsonAdapter<Pairing> =
        moshi.adapter(Pairing::class.java, emptySet(), "pairing")

    override fun fromJson(reader: JsonReader): PairingResponse {
        var algorithmParameter: String? = null
        var pairing: Pairing? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    algorithmParameter = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("algorithmParameter", "algorithmParameter", reader)
                }
                1 -> {
                    // A JSON null here throws unexpectedNull rather than leaving pairing unset.
                    pairing = pairingAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("pairing", "pairing", reader)
                }
                -1 -> {
                    // Unknown keys are dropped together with their whole value, so the reader
                    // stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys surface only here, after endObject, so an absent key and a null value raise
        // different errors.
        return PairingResponse(
            algorithmParameter = algorithmParameter ?: throw JsonExceptions.missingProperty("algorithmParameter", "algorithmParameter", reader),
            pairing = pairing ?: throw JsonExceptions.missingProperty("pairing", "pairing", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PairingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("algorithmParameter")
        stringAdapter.toJson(writer, value_.algorithmParameter)
        writer.name("pairing")
        pairingAdapter.toJson(writer, value_.pairing)
        writer.endObject()
    }

    /**
     * 37 is the exact length: 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PairingResponse").append(')')
    }
}
