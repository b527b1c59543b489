/*
 * Moshi factory that serves both ErrorReason and ServiceError with one adapter. Reading fills a
 * ServiceError from the code, description, data and reason names, and writing emits code,
 * description and data. The data map goes through Moshi's own Map<String, Any> adapter, which is
 * fetched once per create call and shared by both directions. The adapter is wrapped in nullSafe,
 * so a JSON null reads back as null.
 */
package com.jalnovo.sdk.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

/**
 * Reads and writes an [ErrorReason] (and a [ServiceError]) as a [ServiceError]: code, description
 * and data; other names are skipped. A missing code reads as an empty one.
 */
class ErrorReasonAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val raw = Types.getRawType(type)
        // Returning null tells Moshi this factory doesn't handle the type, so Moshi tries its
        // other factories.
        if (raw != ErrorReason::class.java && raw != ServiceError::class.java) return null
        val dataAdapter = moshi.adapter<Map<String, Any?>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        )
        return object : JsonAdapter<ErrorReason>() {
            override fun fromJson(reader: JsonReader): ErrorReason {
                // Code starts empty so that an object without a code name still yields a
                // ServiceError; for example {"description":"x"} reads as code "".
                var code = ""
                var description: String? = null
                var data: Map<String, Any?>? = null
                var reason: String? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    // selectName gives the name's index in OPTIONS (0 code, 1 description, 2 data,
                    // 3 reason), or -1 for any other name, which the else branch skips with its
                    // value.
                    when (reader.selectName(OPTIONS)) {
                        0 -> code = reader.nextString()
                        1 -> description = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                        2 -> data = dataAdapter.fromJson(reader)
                        3 -> reason = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                        else -> {
                            reader.skipName()
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
                return ServiceError(code, description, data, reason)
            }

            override fun toJson(writer: JsonWriter, value: ErrorReason?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                writer.beginObject()
                writer.name("code").value(value.code)
                writer.name("description").value(value.description)
                writer.name("data")
                dataAdapter.toJson(writer, value.data)
                writer.endObject()
            }
        }.nullSafe()
    }

    private companion object {
        val OPTIONS: JsonReader.Options = JsonReader.Options.of("code", "description", "data", "reason")
    }
}
