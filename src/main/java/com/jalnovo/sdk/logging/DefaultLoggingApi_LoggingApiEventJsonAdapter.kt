/*
 * Moshi adapter that turns LoggingApiEvent into a JSON object with an event string and an untyped
 * data value, and back again. Reading matches names against a prebuilt options table, skips
 * unknown keys, and rejects null or absent fields. Writing emits both fields in a fixed order.
 */
package com.jalnovo.sdk.logging

import com.jalnovo.sdk.logging.DefaultLoggingApi.LoggingApiEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class DefaultLoggingApi_LoggingApiEventJsonAdapter : JsonAdapter<LoggingApiEvent> {
  private val options: JsonReader.Options

  private val stringAdapter: JsonAdapter<String>

  private val anyAdapter: JsonAdapter<Any>

  constructor(moshi: Moshi) : super()  {
    // selectName returns positions in this list, so 0 is event and 1 is data; any other name gives
    // -1.
    this.options = JsonReader.Options.of("event", "data")
    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "event")
    this.anyAdapter = moshi.adapter(Any::class.java, emptySet(), "data")
  }

  override fun fromJson(reader: JsonReader): LoggingApiEvent {
    var event: String? = null
    var data_: Any? = null
    reader.beginObject()
    while (reader.hasNext())  {
      when (reader.selectName(this.options)) {
        0 -> {
          event = this.stringAdapter.fromJson(reader)
          if (event == null) {
            throw JsonExceptions.unexpectedNull("event", "event", reader)
          }
        }
        1 -> {
          // The Any adapter yields generic JSON values such as maps, lists, strings or doubles, so
          // data read back is not a list of DataPair.
          data_ = this.anyAdapter.fromJson(reader)
          if (data_ == null) {
            throw JsonExceptions.unexpectedNull("data_", "data", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Fields are checked only after the whole object is read. A repeated key keeps its last value,
    // and an absent one throws missingProperty.
    reader.endObject()
    return LoggingApiEvent(
        event = event ?: throw JsonExceptions.missingProperty("event", "event", reader),
        data = data_ ?: throw JsonExceptions.missingProperty("data_", "data", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: LoggingApiEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    this.stringAdapter.toJson(writer, value_.event)
    writer.name("data")
    this.anyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * The capacity of 55 equals the 21 characters of the prefix plus the 34 of the class part.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("DefaultLoggingApi.LoggingApiEvent)") }
}
