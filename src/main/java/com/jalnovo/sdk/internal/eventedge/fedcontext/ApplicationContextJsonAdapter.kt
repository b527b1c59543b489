/*
 * Converts ApplicationContext to and from a JSON object keyed id, name and version. fromJson
 * collects values into nullable locals in any key order and builds the object only after the
 * closing brace, while toJson writes the keys in a fixed order.
 */
package com.jalnovo.sdk.internal.eventedge.fedcontext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

public class ApplicationContextJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationContext>() {
  /**
   * selectName returns a key's position here, 0 for id to 2 for version, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "version")

  /**
   * One adapter serves all three fields; a JSON null comes back as null and is rejected below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): ApplicationContext {
    var id: String? = null
    var name: String? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        2 -> {
          version = stringAdapter.fromJson(reader) ?: throw unexpectedNull("version", "version",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApplicationContext(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        version = version ?: throw missingProperty("version", "version", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ApplicationContext?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.endObject()
  }

  /**
   * Capacity 40 fits the result exactly: 21 prefix characters, 18 for ApplicationContext and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ApplicationContext").append(')') }
}
