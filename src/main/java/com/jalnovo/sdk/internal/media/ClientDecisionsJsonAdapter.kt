/*
 * Reads and writes ClientDecisions as a JSON object with two optional keys. Both fields are
 * nullable and have no defaults. No mask or reflective constructor is needed, since an absent key
 * simply leaves its field null.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ParameterizedTypes

class ClientDecisionsJsonAdapter(moshi: Moshi) : JsonAdapter<ClientDecisions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("clientSettings", "clientGroupIds")

    /**
     * Built for Map<String, Any>, so settings values of any JSON shape go through Moshi's adapter
     * for Any.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(ParameterizedTypes.newParameterizedType(
                Map::class.java, String::class.java, Any::class.java), emptySet(),
                "clientSettings")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "clientGroupIds")

    override fun fromJson(reader: JsonReader): ClientDecisions {
        var clientSettings: Map<String, Any>? = null
        var clientGroupIds: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> clientSettings = nullableMapOfStringAnyAdapter.fromJson(reader)
                1 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ClientDecisions(clientSettings = clientSettings, clientGroupIds = clientGroupIds)
    }

    /**
     * Names both keys every time; whether a null value shows up in the output is left to the
     * writer and the field adapters.
     */
    override fun toJson(writer: JsonWriter, value: ClientDecisions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("clientSettings")
        nullableMapOfStringAnyAdapter.toJson(writer, value.clientSettings)
        writer.name("clientGroupIds")
        nullableStringAdapter.toJson(writer, value.clientGroupIds)
        writer.endObject()
    }

    /**
     * 37 is the exact length of GeneratedJsonAdapter(ClientDecisions).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ClientDecisions").append(')')
    }
}
