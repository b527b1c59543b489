/*
 * Converts MediaXTimelineMarker to and from a JSON object with the keys position, interstitial_id
 * and break_id. All three keys are required. fromJson throws an unexpected-null error on a JSON
 * null, and a missing-property error for any key still absent after the whole object is read.
 * Unknown keys are skipped, and toJson writes the keys in the same order as options.
 */
package com.jalvivik.nve.player.mel.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions
import kotlin.collections.emptySet

@Suppress("RemoveExplicitTypeArguments")
class MediaXTimelineMarkerJsonAdapter(moshi: Moshi) : JsonAdapter<MediaXTimelineMarker>() {
  private val options: JsonReader.Options = JsonReader.Options.of("position", "interstitial_id",
      "break_id")

  /**
   * position is read through the primitive long adapter, and one String adapter serves both
   * interstitial_id and break_id.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "startPositionMs")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "interstitialId")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): MediaXTimelineMarker {
    reader.beginObject()

    var startPositionMs: Long? = null

    var interstitialId: String? = null

    var breakId: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each error names both the Kotlin property and the JSON key, for example startPositionMs
        // and position, so a failure points to the offending field.
        0 -> startPositionMs = longAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("startPositionMs", "position", reader)
        1 -> interstitialId = stringAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("interstitialId", "interstitial_id", reader)
        2 -> breakId = stringAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("breakId", "break_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // A blank interstitial_id is accepted here like any other string; only into() on the data
    // class treats it as absent.
    return MediaXTimelineMarker(
        startPositionMs = startPositionMs ?: throw JsonExceptions.missingProperty("startPositionMs", "position", reader),
        interstitialId = interstitialId ?: throw JsonExceptions.missingProperty("interstitialId", "interstitial_id", reader),
        breakId = breakId ?: throw JsonExceptions.missingProperty("breakId", "break_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaXTimelineMarker?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("position")
    longAdapter.toJson(writer, value_.startPositionMs)

    writer.name("interstitial_id")
    stringAdapter.toJson(writer, value_.interstitialId)

    writer.name("break_id")
    stringAdapter.toJson(writer, value_.breakId)

    writer.endObject()
  }

  override fun toString(): String = ("GeneratedJsonAdapter(" + "MediaXTimelineMarker" + ")")
}
