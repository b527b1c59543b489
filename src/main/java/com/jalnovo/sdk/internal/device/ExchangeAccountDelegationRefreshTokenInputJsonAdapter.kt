/*
 * Reads and writes ExchangeAccountDelegationRefreshTokenInput as a JSON object with two string
 * keys, both handled by a single String adapter obtained from Moshi. fromJson accepts the keys in
 * any order and skips unknown ones. Only after the object closes does it check that both tokens
 * were present. toJson writes the tokens back in declaration order.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.emptySet

class ExchangeAccountDelegationRefreshTokenInputJsonAdapter(moshi: Moshi) : JsonAdapter<ExchangeAccountDelegationRefreshTokenInput>() {
    /**
     * Indexes 0 and 1 returned by selectName map to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountDelegationRefreshToken", "deviceRefreshToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "accountDelegationRefreshToken")

    override fun toString(): String = "GeneratedJsonAdapter(ExchangeAccountDelegationRefreshTokenInput)"

    override fun fromJson(reader: JsonReader): ExchangeAccountDelegationRefreshTokenInput {
        reader.beginObject()
        var accountDelegationRefreshToken: String? = null
        var deviceRefreshToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unrecognised keys are discarded along with their values.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a token throws immediately instead of waiting for the
                    // missing-field check.
                    accountDelegationRefreshToken = stringAdapter.fromJson(reader)
                    if (accountDelegationRefreshToken == null) {
                        throw JsonExceptions.unexpectedNull("accountDelegationRefreshToken",
                                "accountDelegationRefreshToken", reader)
                    }
                }
                1 -> {
                    deviceRefreshToken = stringAdapter.fromJson(reader)
                    if (deviceRefreshToken == null) {
                        throw JsonExceptions.unexpectedNull("deviceRefreshToken",
                                "deviceRefreshToken", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after endObject, so the whole object is consumed
        // before the failure is raised.
        if (accountDelegationRefreshToken == null) {
            throw JsonExceptions.missingProperty("accountDelegationRefreshToken", "accountDelegationRefreshToken", reader)
        }
        if (deviceRefreshToken == null) {
            throw JsonExceptions.missingProperty("deviceRefreshToken", "deviceRefreshToken", reader)
        }
        return ExchangeAccountDelegationRefreshTokenInput(accountDelegationRefreshToken,
                deviceRefreshToken)
    }

    /**
     * Null input throws; both tokens are always written, in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value_: ExchangeAccountDelegationRefreshTokenInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountDelegationRefreshToken")
        stringAdapter.toJson(writer, value_.accountDelegationRefreshToken)
        writer.name("deviceRefreshToken")
        stringAdapter.toJson(writer, value_.deviceRefreshToken)
        writer.endObject()
    }
}
