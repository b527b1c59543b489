/*
 * Converts LicenseRenewalRequest to and from a JSON object with the keys renewal_type,
 * license_request and duration_seconds_to_expiry. Each key's value is delegated to an adapter
 * obtained from the supplied Moshi instance. fromJson reads the keys in any order into local
 * nullable variables. It then builds the object only after the closing brace, so the check for
 * required keys happens at the end.
 */
package com.jalnovo.sdk.internal.media.drm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

class LicenseRenewalRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LicenseRenewalRequest>() {

    /**
     * The order matters: selectName returns an index into this list, so 0, 1 and 2 in fromJson
     * must stay aligned with these three keys.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("renewal_type", "license_request", "duration_seconds_to_expiry")

    private val licenseRenewalTypeAdapter: JsonAdapter<LicenseRenewalType> =
            moshi.adapter(LicenseRenewalType::class.java, emptySet(), "renewalType")

    private val stringAdapter:
            JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "licenseRequest")

    /**
     * javaObjectType requests the boxed Integer adapter, so an explicit JSON null or an absent key
     * both leave licenseDurationRemaining null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "licenseDurationRemaining")

    override fun fromJson(reader: JsonReader): LicenseRenewalRequest {
        var renewalType: LicenseRenewalType? = null
        var licenseRequest: String? = null
        var licenseDurationRemaining: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is simply read again, so the last occurrence wins. For example,
            // {"license_request":"a","license_request":"b"} yields "b".
            when (reader.selectName(options)) {
                0 -> {
                    renewalType = licenseRenewalTypeAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                    "renewalType",
                                    "renewal_type",
                                    reader
                            )
                }
                1 -> {
                    licenseRequest = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                    "licenseRequest",
                                    "license_request",
                                    reader
                            )
                }
                2 -> {
                    // Unlike the two keys above, a null here is accepted and stored without error.
                    licenseDurationRemaining = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On -1, Moshi's selectName has not consumed the unmatched name, so skipName
                    // must run before skipValue drops the value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked here, after the loop. An empty object {} throws
        // missingProperty for renewal_type first, before license_request is checked.
        return LicenseRenewalRequest(
                renewalType
                        ?: throw missingProperty("renewalType", "renewal_type", reader),
                licenseRequest
                        ?: throw missingProperty(
                                "licenseRequest",
                                "license_request",
                                reader
                        ),
                licenseDurationRemaining)
    }

    /**
     * All three names are always written. With a null duration, whether the key survives depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: LicenseRenewalRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("renewal_type")
        licenseRenewalTypeAdapter.toJson(writer, value_.renewalType)
        writer.name("license_request")
        stringAdapter.toJson(writer, value_.licenseRequest)
        writer.name("duration_seconds_to_expiry")
        nullableIntAdapter.toJson(writer, value_.licenseDurationRemaining)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LicenseRenewalRequest)"
    }
}
