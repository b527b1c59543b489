/*
 * Reads and writes PairingRequest, a JSON object whose algorithm string, application object and
 * device object are all required. The two nested objects are delegated to adapters that Moshi
 * looks up when this adapter is built. Decoding one request therefore drives the application and
 * device adapters in turn on the same reader. fromJson accepts keys in any order and ignores
 * unknown ones. toJson writes algorithm, application and device in that order.
 */
package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class PairingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PairingRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "algorithm", "application", "device"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "algorithm"
    )
    /**
     * This adapter is resolved once and reused for every call, so the Moshi instance must be able
     * to supply an adapter for PairingRequestApplication when this adapter is constructed.
     */
    private val pairingRequestApplicationAdapter: JsonAdapter<PairingRequestApplication> =
        moshi.adapter(PairingRequestApplication::class.java, emptySet(), "application")
    private val pairingRequestDeviceAdapter: JsonAdapter<PairingRequestDevice> =
        moshi.adapter(PairingRequestDevice::class.java, emptySet(), "device")

    override fun fromJson(reader: JsonReader): PairingRequest {
        var algorithm: String? = null
        var application: PairingRequestApplication? = null
        var device: PairingRequestDevice? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    algorithm = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("algorithm", "algorithm", reader)
                }
                1 -> {
                    // The nested adapter consumes the whole sub-object, and a JSON null for it
                    // throws here.
                    application = pairingRequestApplicationAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("application", "application", reader)
                }
                2 -> {
                    device = pairingRequestDeviceAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("device", "device", reader)
                }
                -1 -> {
                    // An unmatched name is not consumed by selectName, so both the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty here, after the object has been fully
        // read.
        return PairingRequest(
            algorithm = algorithm ?: throw JsonExceptions.missingProperty("algorithm", "algorithm", reader),
            application = application ?: throw JsonExceptions.missingProperty("application", "application", reader),
            device = device ?: throw JsonExceptions.missingProperty("device", "device", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PairingRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("algorithm")
        stringAdapter.toJson(writer, value_.algorithm)
        writer.name("application")
        pairingRequestApplicationAdapter.toJson(writer, value_.application)
        writer.name("device")
        pairingRequestDeviceAdapter.toJson(writer, value_.device)
        writer.endObject()
    }

    /**
     * 36 is the exact length: 21 prefix characters, 14 for PairingRequest and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PairingRequest").append(')')
    }
}
