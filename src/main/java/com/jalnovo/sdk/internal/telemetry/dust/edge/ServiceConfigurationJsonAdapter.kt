/*
 * Reads and writes ServiceConfiguration as a JSON object with keys endpoint and operationName
 * through Moshi. fromJson gathers known keys in any order, skips others, and builds the value
 * after the object closes; endpoint is required and operationName defaults to null.
 */
package com.jalnovo.sdk.internal.telemetry.dust.edge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

internal class ServiceConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceConfiguration>() {
   /**
    * Indexes 0 and 1 here must match the when branches in fromJson.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("endpoint", "operationName")
   private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
         emptySet(), "endpoint")
   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
         emptySet(), "operationName")

   override fun fromJson(reader: JsonReader): ServiceConfiguration {
      var endpoint: String? = null
      var operationName: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               // A null endpoint throws unexpectedNull here; an absent one throws missingProperty
               // once the object is closed, so {"operationName":"x"} fails at construction.
               endpoint = stringAdapter.fromJson(reader) ?: throw unexpectedNull("endpoint",
                     "endpoint", reader)
            }
            1 -> {
               operationName = nullableStringAdapter.fromJson(reader)
            }
         }
      }
      reader.endObject()
      return ServiceConfiguration(
            endpoint = endpoint ?: throw missingProperty("endpoint", "endpoint", reader),
            operationName = operationName
      )
   }

   /**
    * Null input throws; both keys are written, and a null operationName is kept or dropped
    * according to the writer's serializeNulls setting.
    */
   override fun toJson(writer: JsonWriter, value_: ServiceConfiguration?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("endpoint")
      stringAdapter.toJson(writer, value_.endpoint)
      writer.name("operationName")
      nullableStringAdapter.toJson(writer, value_.operationName)
      writer.endObject()
   }

   /**
    * Capacity 42 fits the fixed text exactly: 21 + 20 + 1.
    */
   override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ServiceConfiguration").append(')') }
}
