/*
 * Reads and writes EntityLayoutResponse as a JSON object that wraps one "layout" object. The
 * layout is handed to the EntityLayout adapter from the same Moshi instance, unknown keys are
 * skipped, and the layout is required.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntityLayoutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EntityLayoutResponse>() {
  private val options = JsonReader.Options.of("layout")
  private val layoutAdapter = moshi.adapter<EntityLayout>(EntityLayout::class.java, emptySet(), "layout")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EntityLayoutResponse").append(')') }

  override fun fromJson(reader: JsonReader): EntityLayoutResponse {
    var layout: EntityLayout? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, while a missing key fails after
        // the loop with missingProperty.
        0 -> layout = layoutAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("layout", "layout", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return EntityLayoutResponse(
        layout ?: throw Util.missingProperty("layout", "layout", reader))
  }

  override fun toJson(writer: JsonWriter, value: EntityLayoutResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Only the layout key is written, so any unknown keys skipped on read are not preserved.
    writer.beginObject()
    writer.name("layout")
    layoutAdapter.toJson(writer, value.layout)
    writer.endObject()
  }
}
