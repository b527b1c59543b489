/*
 * Reads and writes PairingServerChallenge as a JSON object with required challengeCode and
 * verification strings. fromJson matches each key by index, stores it in a local and skips unknown
 * keys. After endObject it throws if either key was never seen. toJson writes both keys in a fixed
 * order, and one string adapter serves both properties.
 */
package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class PairingServerChallengeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PairingServerChallenge>() {
    /**
     * Index 0 is challengeCode and index 1 is verification, so reordering this list requires
     * reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("challengeCode", "verification")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "challengeCode")

    override fun fromJson(reader: JsonReader): PairingServerChallenge {
        var challengeCode: String? = null
        var verification: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For {"challengeCode":null} this throws unexpectedNull for challengeCode
                    // before verification is ever checked.
                    challengeCode = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("challengeCode", "challengeCode", reader)
                }
                1 -> {
                    verification = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("verification", "verification", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"challengeCode":"x"} the loop ends with verification null, so its missingProperty
        // throws here.
        return PairingServerChallenge(
            challengeCode = challengeCode ?: throw JsonExceptions.missingProperty("challengeCode", "challengeCode", reader),
            verification = verification ?: throw JsonExceptions.missingProperty("verification", "verification", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PairingServerChallenge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challengeCode")
        stringAdapter.toJson(writer, value_.challengeCode)
        writer.name("verification")
        stringAdapter.toJson(writer, value_.verification)
        writer.endObject()
    }

    /**
     * 44 is exact: 21 + 22 + 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PairingServerChallenge").append(')')
    }
}
