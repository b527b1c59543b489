/*
 * Wraps the next adapter in the chain for every type, so that a null value is written as an
 * explicit JSON null even when the writer normally drops nulls. Non-null values and all reads go
 * straight to the delegate.
 */
package com.jalnovo.sdk.internal.networking.converters.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import unnamed.FromJson
import unnamed.ToJson

class SerializeNullAdapterFactory : JsonAdapter.Factory {

  @Suppress("TYPEALIAS_EXPANSION_DEPRECATION")
  override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
    val delegateAdapter = moshi.nextAdapter<Any?>(this, type, annotations)
    return object : JsonAdapter<Any?>() {
      @FromJson
      override fun fromJson(reader: JsonReader): Any? {
        return delegateAdapter.fromJson(reader)
      }

      @ToJson
      override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
          val serializeNulls: Boolean = writer.serializeNulls

          // Turning serializeNulls on here and restoring it in finally affects only this one null,
          // and the old setting comes back even if the delegate throws.
          writer.serializeNulls = true

          try {
            delegateAdapter.toJson(writer, null)
          } finally {
            writer.serializeNulls = serializeNulls
          }
        } else {
          delegateAdapter.toJson(writer, value)
        }
      }
    }
  }
}
