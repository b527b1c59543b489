/*
 * Post-processes the delegate's output as a map before writing. Reads pass straight through, while
 * writes edit the encoded object, so only object-shaped values fit. Every lateinit field must be
 * assigned before the first read or write, or the access throws.
 */
package com.jalnovo.sdk.internal.networking.converters.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.FromJson
import kotlin.jvm.internal.TypeIntrinsics
import unnamed.ToJson

/**
 * Reads with delegateAdapter; writes through delegateAdapterWithNulls so nulls reach the JSON,
 * except for the fields in nonNullableFields, whose null entries are dropped.
 */
@Suppress("TYPEALIAS_EXPANSION_DEPRECATION")
class SerializeAsNullAdapter : JsonAdapter<Any?>() {

  lateinit var nonNullableFields: List<String>

  lateinit var delegateAdapter: JsonAdapter<Any?>

  lateinit var delegateAdapterWithNulls: JsonAdapter<Any?>

  lateinit var elementAdapter: JsonAdapter<Any?>

  @FromJson
  override fun fromJson(reader: JsonReader): Any? {
    return delegateAdapter.fromJson(reader)
  }

  @ToJson
  override fun toJson(writer: JsonWriter, value: Any?) {
    @Suppress("UNCHECKED_CAST")
    val map = TypeIntrinsics.asMutableMap(delegateAdapterWithNulls.toJsonValue(value)!!) as MutableMap<String, Any?>
    nonNullableFields.forEach { key ->
      if (map[key] == null)
        map.remove(key)
    }
    elementAdapter.toJson(writer, map)
  }
}
