/*
 * Converts between JSON objects and KeyRacesLiveActivity values for Moshi. fromJson reads type,
 * images, title and results into nullable locals, skips unrecognized keys, and builds the model
 * once the object ends. type, title and results must be present and non-null, while images may be
 * absent or null. The nested lists of ElectionImage and CongressElectionResult go through list
 * adapters that Moshi resolves by parameterized type, and toJson writes the same four names in the
 * same order.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/**
 * [JsonAdapter] implementation for [KeyRacesLiveActivity].
 */
public class KeyRacesLiveActivityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KeyRacesLiveActivity>() {
  /**
   * Indices 0 to 3 match the when branches in fromJson, so reordering these names means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "images", "title",
      "results")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Declared nullable, so a JSON null for images is stored as null instead of being rejected.
   */
  private val imagesAdapter: JsonAdapter<List<ElectionImage>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, ElectionImage::class.java), emptySet(),
      "images")

  private val resultsAdapter: JsonAdapter<List<CongressElectionResult>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, CongressElectionResult::class.java),
      emptySet(), "results")

  public override fun fromJson(reader: JsonReader): KeyRacesLiveActivity {
    var localType: String? = null
    var localImages: List<ElectionImage>? = null
    var localTitle: String? = null
    var localResults: List<CongressElectionResult>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> localType = typeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type",
            reader)
        1 -> localImages = imagesAdapter.fromJson(reader)
        // title reuses typeAdapter because both are non-null Strings, and the error still names
        // title.
        2 -> localTitle = typeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("title", "title",
            reader)
        3 -> localResults = resultsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("results",
            "results", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KeyRacesLiveActivity(
        type = localType ?: throw JsonExceptions.missingProperty("type", "type", reader),
        images = localImages,
        title = localTitle ?: throw JsonExceptions.missingProperty("title", "title", reader),
        results = localResults ?: throw JsonExceptions.missingProperty("results", "results", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: KeyRacesLiveActivity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("images")
    imagesAdapter.toJson(writer, value_.images)
    writer.name("title")
    typeAdapter.toJson(writer, value_.title)
    writer.name("results")
    resultsAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  /**
   * 42 is the exact length of the result: a 21-character prefix, a 20-character name and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("KeyRacesLiveActivity").append(')') }
}
