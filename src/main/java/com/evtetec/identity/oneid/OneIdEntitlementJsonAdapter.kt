/*
 * Converts OneIdEntitlement to and from a JSON object with sourceName and id keys. sourceName must
 * be present and non-null. id may be missing or null, and either case leaves it null. Unknown keys
 * are skipped, so extra fields in the input do not stop parsing.
 */
package com.evtetec.identity.oneid

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OneIdEntitlementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OneIdEntitlement>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sourceName", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sourceName")

    /**
     * The boxed Long class gives an adapter that returns null for a JSON null, where a primitive
     * long adapter would fail.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    override fun toJson(writer: JsonWriter, value: OneIdEntitlement?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sourceName")
        stringAdapter.toJson(writer, value.sourceName)
        writer.name("id")
        // Whether a null id is written as "id":null or dropped depends on the writer's
        // serializeNulls setting.
        nullableLongAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OneIdEntitlement {
        var sourceName: String? = null
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sourceName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "sourceName",
                        "sourceName",
                        reader
                    )

                // There is no null check here, so {"sourceName":"s","id":null} and
                // {"sourceName":"s"} both give OneIdEntitlement("s", null).
                1 -> id = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only sourceName is checked for absence; id passes through as it was read.
        return OneIdEntitlement(
            sourceName = sourceName ?: throw Util.missingProperty(
                "sourceName",
                "sourceName", reader
            ),
            id = id
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(OneIdEntitlement)"
}
