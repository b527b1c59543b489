/*
 * Reads and writes a MediaXOpenMeasurementVendor as a JSON object with three string keys:
 * vendor_key, javascript_resource and verification_parameters. All three go through one shared
 * string adapter. fromJson accepts the keys in any order, rejects nulls and missing keys, and
 * skips unknown keys. toJson writes the keys in the order listed above.
 */
package com.jalvivik.nve.player.mel.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

internal class MediaXOpenMeasurementVendorJsonAdapter(moshi: Moshi) :
    JsonAdapter<MediaXOpenMeasurementVendor>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "vendor_key", "javascript_resource",
            "verification_parameters",
        )
    /**
     * One string adapter serves all three properties, so the name vendorKey given to the lookup
     * stands for all of them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "vendorKey")

    override fun fromJson(reader: JsonReader):
            MediaXOpenMeasurementVendor {
        reader.beginObject()
        var vendorKey: String? = null
        var javascriptResource: String? = null
        var verificationParameters: String? = null
        while (reader.hasNext()) {
            // The branch numbers follow the order given to Options.of. If a key repeats, the last
            // value wins; a JSON null throws unexpectedNull, naming both the property and its JSON
            // key.
            when (reader.selectName(options)) {
                0 -> vendorKey = stringAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "vendorKey", "vendor_key", reader
                    )
                1 -> javascriptResource = stringAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "javascriptResource", "javascript_resource", reader
                    )
                2 -> verificationParameters = stringAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "verificationParameters", "verification_parameters", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key's value is skipped whole, including nested objects or
                    // arrays, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws in argument order. For example, an object with only vendor_key
        // fails on javascriptResource.
        return MediaXOpenMeasurementVendor(
            vendorKey = vendorKey ?: throw JsonExceptions.missingProperty("vendorKey", "vendor_key", reader),
            javascriptResource = javascriptResource ?: throw JsonExceptions.missingProperty(
                "javascriptResource",
                "javascript_resource",
                reader
            ),
            verificationParameters = verificationParameters ?: throw JsonExceptions.missingProperty(
                "verificationParameters",
                "verification_parameters",
                reader,
            ),
        )
    }

    /**
     * A null value throws NullPointerException; nullable lists or fields need this adapter wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MediaXOpenMeasurementVendor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vendor_key")
        stringAdapter.toJson(writer, value_.vendorKey)
        writer.name("javascript_resource")
        stringAdapter.toJson(writer, value_.javascriptResource)
        writer.name("verification_parameters")
        stringAdapter.toJson(writer, value_.verificationParameters)
        writer.endObject()
    }

    /**
     * The capacity 49 equals the result length: 21 prefix characters, 27 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(")
                .append("MediaXOpenMeasurementVendor")
                .append(')')
        }
}
