/*
 * Reads and writes PairingRequestDevice as a JSON object with four string keys, all of them
 * required. fromJson walks the object once and matches each key against options by index. It
 * stores each value in a nullable local, and after endObject every local must be set or
 * construction throws. toJson emits the keys in a fixed order. Both directions use one shared
 * string adapter.
 */
package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class PairingRequestDeviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PairingRequestDevice>() {
    /**
     * The positions here, from 0 for manufacturer to 3 for operatingSystemVersion, must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "manufacturer", "model", "operatingSystem", "operatingSystemVersion"
    )

    /**
     * One adapter is reused for all four properties, even though the name passed is only that of
     * the first property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "manufacturer"
    )
    override fun fromJson(reader: JsonReader): PairingRequestDevice {
        var manufacturer: String? = null
        var model: String? = null
        var operatingSystem: String? = null
        var operatingSystemVersion: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a key seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here with the property name, separately from the
                    // missing-key check below.
                    manufacturer = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("manufacturer", "manufacturer", reader)
                }
                1 -> {
                    model = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("model", "model", reader)
                }
                2 -> {
                    operatingSystem = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("operatingSystem", "operatingSystem", reader)
                }
                3 -> {
                    operatingSystemVersion = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("operatingSystemVersion", "operatingSystemVersion", reader)
                }
                -1 -> {
                    // selectName leaves an unknown name unread, so skipName and then skipValue
                    // drop the whole pair, nested values included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis fires only when the key never appeared, since a present null has already
        // thrown in the loop.
        return PairingRequestDevice(
            manufacturer = manufacturer ?: throw JsonExceptions.missingProperty("manufacturer", "manufacturer", reader),
            model = model ?: throw JsonExceptions.missingProperty("model", "model", reader),
            operatingSystem = operatingSystem ?: throw JsonExceptions.missingProperty("operatingSystem", "operatingSystem", reader),
            operatingSystemVersion = operatingSystemVersion ?: throw JsonExceptions.missingProperty("operatingSystemVersion", "operatingSystemVersion", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PairingRequestDevice?) {
        // Null input is rejected, so a caller that needs to write null must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("manufacturer")
        stringAdapter.toJson(writer, value_.manufacturer)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("operatingSystem")
        stringAdapter.toJson(writer, value_.operatingSystem)
        writer.name("operatingSystemVersion")
        stringAdapter.toJson(writer, value_.operatingSystemVersion)
        writer.endObject()
    }

    /**
     * The capacity 42 equals the result's length: 21 characters for the prefix, 20 for the type
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PairingRequestDevice").append(')')
    }
}
