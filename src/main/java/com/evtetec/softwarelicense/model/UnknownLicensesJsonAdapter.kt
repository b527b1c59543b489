/*
 * Reads and writes UnknownLicenses as a JSON object with the keys name and url, both through one
 * nullable String adapter taken from the Moshi instance. fromJson gathers the matched values into
 * locals and builds the object once the whole JSON object has been consumed. toJson emits name
 * then url.
 */
package com.evtetec.softwarelicense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAMED_ARGUMENTS_NOT_ALLOWED", "REDUNDANT_VISIBILITY_MODIFIER")
public class UnknownLicensesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnknownLicenses>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UnknownLicenses").append(')') }

  public override fun fromJson(reader: JsonReader): UnknownLicenses {
    var name: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is name and 1 is url, following the options order. Any other key gives -1 and is
      // skipped with its value. Absent keys stay null.
      when (reader.selectName(this.options)) {
        0 -> name = this.stringAdapter.fromJson(reader)
        1 -> url = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnknownLicenses(
        name = name,
        url = url,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UnknownLicenses?): Unit {
    // Writing a null value throws. Wrapping the adapter with nullSafe() is what allows nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    with(writer) {
      name("name")
      this@UnknownLicensesJsonAdapter.stringAdapter.toJson(this, value_.name)
      name("url")
      this@UnknownLicensesJsonAdapter.stringAdapter.toJson(this, value_.url)
    }
    writer.endObject()
  }
}
