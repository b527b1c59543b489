/*
 * Maps LicenseRenewalResponse to and from a JSON object with the keys response_type and license.
 * fromJson walks the keys in any order and ignores unknown ones. It stores each recognised value
 * in a local variable and constructs the response once the object is closed. Only response_type is
 * mandatory. license may be null or missing.
 */
package com.jalnovo.sdk.internal.media.drm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

class LicenseRenewalResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LicenseRenewalResponse>() {

    /**
     * Index 0 is response_type and index 1 is license; the when branches below depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("response_type", "license")

    private val licenseRenewalResponseTypeAdapter: JsonAdapter<LicenseRenewalResponseType> =
            moshi.adapter(LicenseRenewalResponseType::class.java, emptySet(), "responseType")

    /**
     * This adapter tolerates null, which matches the nullable license property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "license")

    override fun fromJson(reader: JsonReader): LicenseRenewalResponse {
        var responseType: LicenseRenewalResponseType? = null
        var license: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    responseType = licenseRenewalResponseTypeAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                    "responseType",
                                    "response_type",
                                    reader
                            )
                }
                1 -> {
                    // An explicit null and an absent license key produce the same result: a null
                    // license.
                    license = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing response_type fails here with missingProperty, while an explicit null already
        // failed earlier in the loop with unexpectedNull.
        return LicenseRenewalResponse(
                responseType
                        ?: throw missingProperty("responseType", "response_type", reader),
                license)
    }

    /**
     * Both keys are always named, even when license is null.
     */
    override fun toJson(writer: JsonWriter, value_: LicenseRenewalResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("response_type")
        licenseRenewalResponseTypeAdapter.toJson(writer, value_.responseType)
        writer.name("license")
        nullableStringAdapter.toJson(writer, value_.license)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LicenseRenewalResponse)"
    }
}
