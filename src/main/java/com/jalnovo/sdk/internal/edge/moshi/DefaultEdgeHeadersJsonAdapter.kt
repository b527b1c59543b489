/*
 * Moshi factory and adapter that read and write DefaultEdgeHeaders as a flat JSON object of names
 * to string values. The factory hands out the single field-less Adapter object for the matching
 * type. fromJson collects the pairs into a map and wraps it, and toJson writes each entry back
 * out.
 */
package com.jalnovo.sdk.internal.edge.moshi

import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ParameterizedTypes
import java.lang.reflect.Type

class DefaultEdgeHeadersJsonAdapter : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null tells Moshi this factory does not handle the type, so Moshi tries other
        // factories.
        if (ParameterizedTypes.getRawType(type) != DefaultEdgeHeaders::class.java) return null
        return Adapter
    }

    object Adapter : JsonAdapter<DefaultEdgeHeaders>() {
        override fun fromJson(reader: JsonReader): DefaultEdgeHeaders {
            val headers = mutableMapOf<String, String>()
            reader.beginObject()
            while (reader.hasNext()) {
                // A repeated name overwrites the earlier value, so the last one wins, and a null,
                // boolean or nested value makes nextString throw.
                headers.put(reader.nextName(), reader.nextString())
            }
            reader.endObject()
            return DefaultEdgeHeaders(headers)
        }

        override fun toJson(writer: JsonWriter, value: DefaultEdgeHeaders?) {
            if (value == null) {
                writer.nullValue()
            } else {
                writer.beginObject()
                for (entry in value) {
                    writer.name(entry.key).value(entry.value)
                }
                writer.endObject()
            }
        }
    }
}
