/*
 * Converts HexColor to and from JSON objects with keys light and dark. light must be present and
 * non-null, or fromJson throws. dark may be absent or null and then stays null. Unknown keys are
 * skipped, and toJson writes both keys even when dark is null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

class HexColorJsonAdapter(moshi: Moshi) : JsonAdapter<HexColor>() {
  private val options: JsonReader.Options = JsonReader.Options.of("light", "dark")

  private val lightAdapter: JsonAdapter<String>

  private val darkAdapter: JsonAdapter<String?>

  init {
    val emptySet: Set<Annotation> = emptySet()
    lightAdapter = moshi.adapter(String::class.java, emptySet, "light")
    darkAdapter = moshi.adapter(String::class.java, emptySet, "dark")
  }

  override fun fromJson(reader: JsonReader): HexColor {
    reader.beginObject()
    var light: String? = null
    var dark: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          light = this.lightAdapter.fromJson(reader)
          if (light == null) {
            // An explicit null for light fails here at once; a missing key is caught only after
            // the object ends.
            throw JsonExceptions.unexpectedNull("light", "light", reader)
          }
        }
        // No null check, so an absent or null dark both give null.
        1 -> dark = this.darkAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return HexColor(light ?: throw JsonExceptions.missingProperty("light", "light", reader), dark)
  }

  override fun toJson(writer: JsonWriter, value_: HexColor?) {
    if (value_ != null) {
      writer.beginObject()
      writer.name("light")
      this.lightAdapter.toJson(writer, value_.light)
      writer.name("dark")
      this.darkAdapter.toJson(writer, value_.dark)
      writer.endObject()
    } else {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
  }

  override fun toString(): String {
    // The string is 30 characters long, so substring returns it whole.
    return "GeneratedJsonAdapter(HexColor)".substring(0, 30)
  }
}
