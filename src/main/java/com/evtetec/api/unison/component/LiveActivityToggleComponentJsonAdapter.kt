/*
 * Converts LiveActivityToggleComponent to and from a JSON object holding type and data. Neither
 * property has a default, so fromJson needs no mask or reflective constructor. It reads keys in
 * any order, skips unknown ones, and calls the constructor once the object ends.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.LiveActivityToggle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Errors
import unnamed.JsonExceptions

public class LiveActivityToggleComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<LiveActivityToggleComponent>() {
  /**
   * Index 0 matches type and index 1 matches data in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<LiveActivityToggle> =
      moshi.adapter<LiveActivityToggle>(LiveActivityToggle::class.java, emptySet(), "data")

  /**
   * 49 is the length of GeneratedJsonAdapter(LiveActivityToggleComponent): 21 + 27 + 1.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("LiveActivityToggleComponent").append(')') }

  public override fun fromJson(reader: JsonReader): LiveActivityToggleComponent {
    var type: String? = null
    var data_: LiveActivityToggle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A key that is present but null throws unexpectedNull at once, while an absent key is
        // caught after endObject by missingProperty.
        0 -> type = typeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
        1 -> data_ = dataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_", "data", reader)
      }
    }
    reader.endObject()
    return LiveActivityToggleComponent(
        type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
        data = data_ ?: throw JsonExceptions.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Writes type, then data. A null value goes to Errors.fail and produces no output.
   */
  internal fun writeValue(writer: JsonWriter, value_: LiveActivityToggleComponent?): Unit {
    if (value_ == null) {
      Errors.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toJson(writer: JsonWriter, value_: LiveActivityToggleComponent?): Unit {
    writeValue(writer, value_)
  }
}
