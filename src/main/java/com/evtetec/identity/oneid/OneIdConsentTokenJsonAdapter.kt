/*
 * Converts OneIdConsentToken to and from a JSON object with three string fields: identityId,
 * identityIdType and token. One string adapter serves all three fields. Writing emits the keys in
 * that fixed order. Reading accepts them in any order and ignores extra keys, but every field must
 * be present and non-null, or an error is thrown.
 */
package com.evtetec.identity.oneid

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OneIdConsentTokenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OneIdConsentToken>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identityId", "identityIdType", "token")

    /**
     * The name given here is identityId, yet this same instance also reads and writes
     * identityIdType and token.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identityId")

    override fun toJson(writer: JsonWriter, value: OneIdConsentToken?) {
        // Null is rejected here; as the message says, wrap the adapter with nullSafe() to write
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identityId")
        stringAdapter.toJson(writer, value.identityId)
        writer.name("identityIdType")
        stringAdapter.toJson(writer, value.identityIdType)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    /**
     * Example: {"token":"t","identityId":"a","identityIdType":"b","x":1} yields
     * OneIdConsentToken("a", "b", "t"), and "x" is skipped. Removing identityIdType throws a
     * missing-property error, and "token":null throws an unexpected-null error.
     */
    override fun fromJson(reader: JsonReader): OneIdConsentToken {
        var identityId: String? = null
        var identityIdType: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identityId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("identityId", "identityId", reader)

                1 -> identityIdType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("identityIdType", "identityIdType", reader)

                2 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These arguments are positional and all Strings, so reordering the constructor's
        // parameters would silently swap values.
        return OneIdConsentToken(
            identityId ?: throw Util.missingProperty("identityId", "identityId", reader),
            identityIdType ?: throw Util.missingProperty("identityIdType", "identityIdType", reader),
            token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(OneIdConsentToken)"
}
