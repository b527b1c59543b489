/*
 * Serializes string-keyed maps to JSON objects and keeps every entry, null values included.
 * Reading calls MapUtils.emptyMap() and consumes nothing from the reader.
 */
package com.jalnovo.sdk.internal.media.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.MapUtils
import java.lang.reflect.Type

class MapWithNullValuesAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Only the exact Map class is handled; for any other type this returns null, so Moshi asks
        // the next factory.
        if (type != Map::class.java) return null

        return object : JsonAdapter<Map<String, Any?>>() {
            /**
             * serializeNulls makes an entry such as "a" to null come out as "a":null instead of
             * being dropped.
             */
            private val valueAdapter: JsonAdapter<Any> =
                moshi.adapter(Any::class.java).serializeNulls()

            override fun fromJson(reader: JsonReader): Map<String, Any?> {
                // This adapter only handles Map<String, Any?> to JSON.
                return MapUtils.emptyMap()
            }

            override fun toJson(writer: JsonWriter, value: Map<String, Any?>?) {
                writer.beginObject()
                // A null map still writes an empty object, {}.
                value?.entries?.forEach { (name, value) ->
                    writer.name(name)
                    valueAdapter.toJson(writer, value)
                }
                writer.endObject()
            }
        }
    }
}
