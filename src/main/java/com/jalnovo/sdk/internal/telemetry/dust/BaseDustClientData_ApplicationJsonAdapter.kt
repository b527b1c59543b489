/*
 * Converts BaseDustClientData.Application to and from a JSON object with the keys id, version and
 * name, using one String adapter taken from the supplied Moshi instance. Reading accepts missing
 * and unknown keys but rejects explicit nulls. Writing emits all three keys every time and rejects
 * a null value.
 */
package com.jalnovo.sdk.internal.telemetry.dust

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BaseDustClientData_ApplicationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BaseDustClientData.Application>() {
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BaseDustClientData.Application").append(')')
    }

  /**
   * Option indices 0, 1 and 2 match the when branches in fromJson, so the key order here must stay
   * in step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader): BaseDustClientData.Application {
    var id: String? = null
    var version: String? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here instead of falling back to the default.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null, and it becomes an empty string, so
    // {"id":"a","extra":1} yields Application("a", "", "").
    return BaseDustClientData.Application(
      id = id ?: "",
      version = version ?: "",
      name = name ?: ""
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BaseDustClientData.Application?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
