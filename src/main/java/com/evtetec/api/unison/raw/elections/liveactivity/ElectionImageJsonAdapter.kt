/*
 * Converts between JSON objects and ElectionImage values for Moshi. fromJson requires name and
 * url, reads both through one non-null String adapter, sets fallbackIcon to null when its key is
 * absent or null, and skips unknown keys. toJson writes name, url and fallbackIcon in that order
 * and throws on a null ElectionImage.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

/**
 * [com.squareup.moshi.JsonAdapter] implementation for [ElectionImage].
 */
public class ElectionImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ElectionImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "fallbackIcon")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val fallbackIconAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fallbackIcon")

  public override fun fromJson(reader: JsonReader): ElectionImage {
    var localName: String? = null
    var localUrl: String? = null
    var localFallbackIcon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> localName = nameAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("name", "name",
            reader)
        // url reuses nameAdapter because both are non-null Strings, and a JSON null here throws
        // unexpectedNull naming url.
        1 -> localUrl = nameAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("url", "url", reader)
        2 -> localFallbackIcon = fallbackIconAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing name or url is reported only after the whole object has been read, and name is
    // checked first when both are absent.
    return ElectionImage(
        name = localName ?: throw JsonExceptions.missingProperty("name", "name", reader),
        url = localUrl ?: throw JsonExceptions.missingProperty("url", "url", reader),
        fallbackIcon = localFallbackIcon
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ElectionImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("url")
    nameAdapter.toJson(writer, value_.url)
    writer.name("fallbackIcon")
    fallbackIconAdapter.toJson(writer, value_.fallbackIcon)
    writer.endObject()
  }

  /**
   * 35 matches the result length: a 21-character prefix, a 13-character name and one parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ElectionImage").append(')') }
}
