/*
 * Converts DustServerPayload to and from a JSON object with Moshi, using the same six names as its
 * properties. Reading puts each known key into a local and skips unknown keys, so keys may come in
 * any order. The payload is built only after the object closes; host, path and method are
 * required, and the optional fields default to null. Writing emits all six keys in a fixed order.
 */
package com.jalnovo.sdk.internal.telemetry.dust

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

internal class DustServerPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<DustServerPayload>() {
   /**
    * selectName returns a key's index in this list, or -1 for an unlisted name, so the when
    * branches in fromJson must keep this order.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("host", "path", "method",
         "statusCode", "requestId", "roundTripTime")
   private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
         emptySet(), "host")
   /**
    * The boxed Integer type is used so that a JSON null can come back as null.
    */
   private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType,
         emptySet(), "statusCode")
   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
         emptySet(), "requestId")
   private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long>(Long::class.javaObjectType,
         emptySet(), "roundTripTime")

   override fun fromJson(reader: JsonReader): DustServerPayload {
      var host: String? = null
      var path: String? = null
      var method: String? = null
      var statusCode: Int? = null
      var requestId: String? = null
      var roundTripTime: Long? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               // An explicit JSON null for a required key throws here, while an absent key is
               // caught after endObject as missingProperty; a repeated key keeps its last value.
               host = stringAdapter.fromJson(reader) ?: throw unexpectedNull("host", "host", reader)
            }
            1 -> {
               path = stringAdapter.fromJson(reader) ?: throw unexpectedNull("path", "path", reader)
            }
            2 -> {
               method = stringAdapter.fromJson(reader) ?: throw unexpectedNull("method", "method",
                     reader)
            }
            3 -> {
               // Optional fields stay null whether the key is absent or set to null.
               statusCode = nullableIntAdapter.fromJson(reader)
            }
            4 -> {
               requestId = nullableStringAdapter.fromJson(reader)
            }
            5 -> {
               roundTripTime = nullableLongAdapter.fromJson(reader)
            }
         }
      }
      reader.endObject()
      return DustServerPayload(
            host = host ?: throw missingProperty("host", "host", reader),
            path = path ?: throw missingProperty("path", "path", reader),
            method = method ?: throw missingProperty("method", "method", reader),
            statusCode = statusCode,
            requestId = requestId,
            roundTripTime = roundTripTime
      )
   }

   /**
    * A null value fails at once, so callers need Moshi's nullSafe wrapper to write null payloads;
    * whether null optional fields appear in the output depends on the writer's serializeNulls
    * setting.
    */
   override fun toJson(writer: JsonWriter, value_: DustServerPayload?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("host")
      stringAdapter.toJson(writer, value_.host)
      writer.name("path")
      stringAdapter.toJson(writer, value_.path)
      writer.name("method")
      stringAdapter.toJson(writer, value_.method)
      writer.name("statusCode")
      nullableIntAdapter.toJson(writer, value_.statusCode)
      writer.name("requestId")
      nullableStringAdapter.toJson(writer, value_.requestId)
      writer.name("roundTripTime")
      nullableLongAdapter.toJson(writer, value_.roundTripTime)
      writer.endObject()
   }

   /**
    * Capacity 39 is exactly the length of the fixed text: 21 + 17 + 1.
    */
   override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DustServerPayload").append(')') }
}
