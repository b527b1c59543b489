/*
 * Converts PairingServerChallengeClientResponse to and from a one-key JSON object holding
 * challengeCode. fromJson scans all keys, keeps challengeCode and skips the others. toJson writes
 * only that key.
 */
package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class PairingServerChallengeClientResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PairingServerChallengeClientResponse>() {
    /**
     * With a single name, selectName yields 0 for challengeCode and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("challengeCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "challengeCode")

    override fun fromJson(reader: JsonReader): PairingServerChallengeClientResponse {
        var challengeCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If challengeCode repeats, the last value wins, and a null value throws
                // immediately.
                0 -> challengeCode = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("challengeCode", "challengeCode", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        // An object such as {} or {"other":1} reaches this point with challengeCode null and
        // throws missingProperty.
        return PairingServerChallengeClientResponse(challengeCode = challengeCode ?: throw JsonExceptions.missingProperty("challengeCode", "challengeCode", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PairingServerChallengeClientResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challengeCode")
        stringAdapter.toJson(writer, value_.challengeCode)
        writer.endObject()
    }

    /**
     * 58 is exact: 21 + 36 + 1.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("PairingServerChallengeClientResponse").append(')')
    }
}
