/*
 * Reads and writes Identifier as a JSON object whose single required key is "name", holding a
 * string. fromJson skips any other key. A null name fails with an unexpected-null error, and an
 * absent name fails with a missing-property error after the object closes. toJson writes the name
 * back under the same key and refuses a null Identifier.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class IdentifierJsonAdapter(moshi: Moshi) : JsonAdapter<Identifier>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): Identifier {
    var _reader = reader
    _reader.beginObject()

    // Null means "name" has not been read yet; if the key repeats, the last value wins.
    var name: String? = null

    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
            name = stringAdapter.fromJson(_reader)
            if (name == null) {
              throw JsonExceptions.unexpectedNull("name", "name", _reader)
            }
          }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Reached only when no "name" key appeared, since an explicit null already threw inside the
    // loop.
    if (name == null) {
      throw JsonExceptions.missingProperty("name", "name", _reader)
    }
    return Identifier(
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value: Identifier?) {
    // A null Identifier throws instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Identifier").append(")")
    }
}
