/*
 * Converts ServerDecisions to and from a JSON object with two keys, serverSettings and
 * serverGroupIds. Each key uses its own adapter, fetched once from the Moshi instance when this
 * adapter is built. Reading walks the object's keys, fills matching fields and discards any other
 * key with its value. Writing emits both names in a fixed order.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ParameterizedTypes

internal class ServerDecisionsJsonAdapter(moshi: Moshi) : JsonAdapter<ServerDecisions>() {

    /**
     * selectName returns the index of a name in this list: 0 for serverSettings, 1 for
     * serverGroupIds, -1 for any other name.
     */
    private val options = JsonReader.Options.of("serverSettings", "serverGroupIds")

    /**
     * Builds the Map<String, Any> type at runtime; the last argument names the property for
     * Moshi's error messages.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "serverSettings")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "serverGroupIds")

    override fun fromJson(reader: JsonReader): ServerDecisions {

        reader.beginObject()

        // Stays null when the key is absent, since nothing else assigns it.
        var serverSettings: Map<String, Any>? = null

        var serverGroupIds: String? = null


        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                0 -> serverSettings = nullableMapOfStringAnyAdapter.fromJson(reader)

                1 -> serverGroupIds = nullableStringAdapter.fromJson(reader)

                -1 -> {

                    // -1 means an unrecognised name; skipping both the name and its value keeps
                    // the reader aligned on the next key.
                    reader.skipName()

                    reader.skipValue()

                }

            }

        }

        // Consumes the closing brace so a caller reading an enclosing document resumes after this
        // object.
        reader.endObject()

        return ServerDecisions(

                serverSettings = serverSettings,

                serverGroupIds = serverGroupIds

        )

    }


    override fun toJson(writer: JsonWriter, value_: ServerDecisions?) {

        if (value_ == null) {

            // Only a non-null object is handled here; a null top-level value must go through a
            // nullSafe wrapper.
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
