/*
 * Reads and writes SessionIdentity as a JSON object with one required string key, "id", in the
 * same way as the account adapter. Unknown keys are skipped, a null or absent id throws, and a
 * null value given to toJson goes to NullChecks.throwNullPointer.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks

class SessionIdentityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionIdentity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    /**
     * The whole object is consumed, from beginObject to endObject, before the id is checked, so
     * any trailing unknown keys are skipped first.
     */
    override fun fromJson(reader: JsonReader): SessionIdentity {
        reader.beginObject()
        var iD: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> iD = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
            }
        }
        reader.endObject()
        // missingProperty is reached only when no "id" key appeared at all, because an explicit
        // null is already rejected by unexpectedNull.
        return SessionIdentity(
            id = iD ?: throw JsonExceptions.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionIdentity?) {
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(37).apply { append("GeneratedJsonAdapter(SessionIdentity)")
        }.toString()
    }
}
