/*
 * Converts TveAuth to and from JSON with three child adapters from Moshi, one per property type.
 * fromJson matches keys by their index in options, skips unknown keys, and builds the object only
 * after the whole object is read. tokenType and token must be present and non-null, while resource
 * may be absent or null. toJson writes all three keys in the same order.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks

public class TveAuthJsonAdapter(moshi: Moshi) : JsonAdapter<TveAuth>() {
    /**
     * The when branches in fromJson use these positions, 0 to 2, so the list order must match
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tokenType", "token", "resource")
    private val tveTokenTypeAdapter: JsonAdapter<TveTokenType> =
            moshi.adapter(TveTokenType::class.java, emptySet(), "tokenType")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "token")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "resource")

    public override fun fromJson(reader: JsonReader): TveAuth {
        var tokenTypeValue: TveTokenType? = null
        var tokenValue: String? = null
        var resourceValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here with unexpectedNull, while an absent key fails later
                // with missingProperty.
                0 -> tokenTypeValue = tveTokenTypeAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("tokenType", "tokenType", reader)
                1 -> tokenValue = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("token", "token", reader)
                2 -> resourceValue = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        @Suppress("DoubleBangOperator", "UnsafeCallOnNullableType")
        return TveAuth(
            tokenTypeValue ?: throw JsonExceptions.missingProperty("tokenType", "tokenType", reader),
            tokenValue ?: throw JsonExceptions.missingProperty("token", "token", reader),
            resourceValue
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TveAuth?) {
        if (value_ == null) {
            // If reportNullValue returns, nothing is written for a null value.
            NullChecks.reportNullValue("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("tokenType")
        tveTokenTypeAdapter.toJson(writer, value_.tokenType)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("resource")
        nullableStringAdapter.toJson(writer, value_.resource)
        writer.endObject()
    }

    /**
     * Capacity 29 is the length of GeneratedJsonAdapter(TveAuth): 21 + 7 + 1.
     */
    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("TveAuth").append(')')
    }
}
