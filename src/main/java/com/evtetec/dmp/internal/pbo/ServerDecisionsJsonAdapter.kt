/*
 * Converts ServerDecisions to and from a JSON object with serverSettings, a map from string keys
 * to arbitrary values, and serverGroupIds, a string. Both fields are optional: fromJson leaves
 * absent or null keys as null and skips unknown keys. toJson always emits both names in a fixed
 * order through the same two adapters, and rejects a null value.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.ParameterizedTypes

internal class ServerDecisionsJsonAdapter(moshi: Moshi) : JsonAdapter<ServerDecisions>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "serverSettings",
        "serverGroupIds"
    )

    /**
     * Map values are typed Any, so their shape is decided by whatever adapter Moshi resolves for
     * Object.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            ParameterizedTypes.newParameterizedType(
                Map::class.java,
                String::class.java, Any::class.java
            ), emptySet(), "serverSettings"
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serverGroupIds")

    override fun fromJson(reader: JsonReader): ServerDecisions {
        var serverSettings: Map<String, Any>? = null
        var serverGroupIds: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike required fields, this has no null check, so a JSON null simply stays
                // null.
                0 -> serverSettings = nullableMapOfStringAnyAdapter.fromJson(reader)
                1 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields ServerDecisions(null, null), and a repeated key keeps its last
        // value.
        return ServerDecisions(serverSettings, serverGroupIds)
    }

    override fun toJson(writer: JsonWriter, value_: ServerDecisions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serverSettings")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.serverSettings)
        writer.name("serverGroupIds")
        nullableStringAdapter.toJson(writer, value_.serverGroupIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServerDecisions)"
}
