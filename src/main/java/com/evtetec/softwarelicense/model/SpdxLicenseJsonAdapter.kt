package com.evtetec.softwarelicense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SpdxLicenseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SpdxLicense>() {
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "name", "url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SpdxLicense").append(')') }

  public override fun fromJson(reader: JsonReader): SpdxLicense {
    var identifier: String? = null
    var name: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options (0 identifier, 1 name, 2 url) or -1 for
      // any other key. A key missing from the input leaves its local null, and a repeated key
      // keeps its last value.
      when (reader.selectName(this.options)) {
        0 -> identifier = this.stringAdapter.fromJson(reader)
        1 -> name = this.stringAdapter.fromJson(reader)
        2 -> url = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SpdxLicense(
        identifier = identifier,
        name = name,
        url = url,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SpdxLicense?): Unit {
    // A null license is rejected here; callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    with(writer) {
      name("identifier")
      this@SpdxLicenseJsonAdapter.stringAdapter.toJson(this, value_.identifier)
      name("name")
      this@SpdxLicenseJsonAdapter.stringAdapter.toJson(this, value_.name)
      name("url")
      this@SpdxLicenseJsonAdapter.stringAdapter.toJson(this, value_.url)
    }
    writer.endObject()
  }
}
