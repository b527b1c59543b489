/*
 * Parses a GraphQlToken from JSON and writes it back as a JSON object with five keys. All five
 * keys are required. fromJson fails at once if a key holds null, and fails after the object closes
 * if a key was never seen. Unknown keys are skipped. Three string fields share one String adapter,
 * and the token type and expiresIn each have their own adapter. generatedOn is neither read nor
 * written, so the constructor sets it fresh on each parse.
 */
package com.jalnovo.sdk.content

import com.jalnovo.sdk.token.AccessTokenType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

class GraphQlTokenJsonAdapter(moshi: Moshi) : JsonAdapter<GraphQlToken>() {
    /**
     * The index of each name matches the when branches 0 to 4 in fromJson, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "accessToken",
            "accessTokenType",
            "tokenType",
            "expiresIn",
            "refreshToken")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accessToken")
    private val accessTokenTypeAdapter: JsonAdapter<AccessTokenType> =
            moshi.adapter(AccessTokenType::class.java, emptySet(), "accessTokenType")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "expiresIn")

    override fun fromJson(reader: JsonReader): GraphQlToken {
        var accessToken: String? = null
        var accessTokenType: AccessTokenType? = null
        var tokenType: String? = null
        var expiresIn: Int? = null
        var refreshToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value throws unexpectedNull right away with
                // the reader's current position. A repeated key is parsed again, and the last
                // value wins.
                0 -> {
                    accessToken = stringAdapter.fromJson(reader)
					if (accessToken == null) {
						throw JsonExceptions.unexpectedNull("accessToken", "accessToken", reader)
                    }
                }
                1 -> {
                    accessTokenType = accessTokenTypeAdapter.fromJson(reader)
					if (accessTokenType == null) {
						throw JsonExceptions.unexpectedNull("accessTokenType", "accessTokenType", reader)
                    }
                }
                2 -> {
                    tokenType = stringAdapter.fromJson(reader)
					if (tokenType == null) {
						throw JsonExceptions.unexpectedNull("tokenType", "tokenType", reader)
                    }
                }
                3 -> {
                    expiresIn = intAdapter.fromJson(reader)
					if (expiresIn == null) {
						throw JsonExceptions.unexpectedNull("expiresIn", "expiresIn", reader)
                    }
                }
                4 -> {
                    refreshToken = stringAdapter.fromJson(reader)
					if (refreshToken == null) {
						throw JsonExceptions.unexpectedNull("refreshToken", "refreshToken", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
		// These checks run only after endObject, so a missing key is reported once the whole
		// object has been read. They run in declaration order, so if both accessToken and
		// refreshToken are missing, only accessToken is named.
		if (accessToken == null) {
			throw JsonExceptions.missingProperty("accessToken", "accessToken", reader)
        }
		if (accessTokenType == null) {
			throw JsonExceptions.missingProperty("accessTokenType", "accessTokenType", reader)
        }
		if (tokenType == null) {
			throw JsonExceptions.missingProperty("tokenType", "tokenType", reader)
        }
		if (expiresIn == null) {
			throw JsonExceptions.missingProperty("expiresIn", "expiresIn", reader)
        }
		if (refreshToken == null) {
			throw JsonExceptions.missingProperty("refreshToken", "refreshToken", reader)
        }
        // Every field is known to be non-null at this point, because each missing or null value
        // has already thrown.
        return GraphQlToken(
				accessToken = accessToken!!,
				accessTokenType = accessTokenType!!,
				tokenType = tokenType!!,
				expiresIn = expiresIn,
				refreshToken = refreshToken!!
        )
    }

    /**
     * A null token is rejected rather than written as JSON null. Nullable positions need the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: GraphQlToken?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("accessTokenType")
        accessTokenTypeAdapter.toJson(writer, value.accessTokenType)
        writer.name("tokenType")
        stringAdapter.toJson(writer, value.tokenType)
        writer.name("expiresIn")
        intAdapter.toJson(writer, value.expiresIn)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GraphQlToken)"
    }
}
