/*
 * Converts AckData to and from a JSON object, handing each field to an adapter obtained from the
 * Moshi instance at construction. fromJson collects values in locals while scanning names, and
 * builds AckData only after endObject, so required fields are checked once the whole object has
 * been read. toJson writes the four names in fixed order.
 */
package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AckDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AckData>() {
  /**
   * Index order matters: selectName returns 0 for eventId through 3 for retriesExhausted, matching
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventId", "status", "error",
      "retriesExhausted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  /**
   * javaObjectType asks for the boxed Boolean so that a JSON null can be held.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "retriesExhausted")

  override fun fromJson(reader: JsonReader): AckData {
    var eventId: String? = null
    var status: String? = null
    var error: String? = null
    var retriesExhausted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null eventId fails here with JsonDataException; a duplicate key simply
        // overwrites the earlier value.
        0 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
            "eventId", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        2 -> error = nullableStringAdapter.fromJson(reader)
        3 -> retriesExhausted = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required fields fail here, while absent error and retriesExhausted stay null.
    return AckData(
        eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        error = error,
        retriesExhausted = retriesExhausted
    )
  }

  override fun toJson(writer: JsonWriter, value: AckData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventId")
    stringAdapter.toJson(writer, value.eventId)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value.error)
    writer.name("retriesExhausted")
    nullableBooleanAdapter.toJson(writer, value.retriesExhausted)
    writer.endObject()
  }

  /**
   * Capacity 29 is the length of GeneratedJsonAdapter(AckData): 21 + 7 + 1 characters.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("AckData").append(')') }
}
