/*
 * Converts MediaPlaybackSelectionPayload to and from JSON with Moshi. The constructor looks up one
 * adapter per field, and both directions reuse them. While reading, each key is matched by its
 * index in a fixed name table. playbackId and playback are required, the other three fields may be
 * null, and unknown keys are skipped. When writing, all five names are emitted in a fixed order.
 */
package com.jalnovo.sdk.media

import com.jalnovo.sdk.internal.media.InsertionPointVisualElementType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull
import unnamed.ParameterizedTypes.newParameterizedType

class MediaPlaybackSelectionPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaPlaybackSelectionPayload>() {
  /**
   * The order of these names sets the indices 0 to 4 that fromJson branches on, so the list and
   * the when branches must change together.
   */
  private val options: Options = Options.of("playbackId",
      "playback",
      "allowedCreatives",
      "tveAuth",
      "allowedInsertionVisuals")

  /**
   * The name given as the last argument is only used to label the adapter lookup. It does not
   * affect the JSON key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "playbackId")

  private val playbackSelectionPropertiesAdapter: JsonAdapter<PlaybackSelectionProperties> =
      moshi.adapter(PlaybackSelectionProperties::class.java, emptySet(), "playback")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(newParameterizedType(List::class.java, String::class.java), emptySet(),
      "allowedCreatives")

  private val nullableTveAuthAdapter: JsonAdapter<TveAuth?> = moshi.adapter(TveAuth::class.java,
      emptySet(), "tveAuth")

  private val nullableListOfInsertionPointVisualElementTypeAdapter: JsonAdapter<List<InsertionPointVisualElementType>?> =
      moshi.adapter(newParameterizedType(List::class.java, InsertionPointVisualElementType::class.java),
      emptySet(), "allowedInsertionVisuals")

  /**
   * Every field starts as null. A key that appears twice keeps its last value. An explicit JSON
   * null for a required field fails at once with unexpectedNull, while a missing required key
   * fails only after the whole object has been read.
   */
  override fun fromJson(reader: JsonReader): MediaPlaybackSelectionPayload {
    var playbackId: String? = null
    var playback: PlaybackSelectionProperties? = null
    var allowedCreatives: List<String>? = null
    var tveAuth: TveAuth? = null
    var allowedInsertionVisuals: List<InsertionPointVisualElementType>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            playbackId = stringAdapter.fromJson(reader) ?:
                throw unexpectedNull("playbackId", "playbackId", reader)
        }
        1 -> {
            playback = playbackSelectionPropertiesAdapter.fromJson(reader) ?:
                throw unexpectedNull("playback", "playback", reader)
        }
        // The optional fields accept a JSON null, and when their key is absent they stay null.
        2 -> allowedCreatives = nullableListOfStringAdapter.fromJson(reader)
        3 -> tveAuth = nullableTveAuthAdapter.fromJson(reader)
        4 -> allowedInsertionVisuals = nullableListOfInsertionPointVisualElementTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // After skipName, the value must also be skipped, or the next hasNext or selectName
          // would land on that value instead of the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields are checked only here, so a payload missing both playbackId and playback
    // reports playbackId first.
    return MediaPlaybackSelectionPayload(
        playbackId = playbackId ?: throw missingProperty("playbackId", "playbackId", reader),
        playback = playback ?: throw missingProperty("playback", "playback", reader),
        allowedCreatives = allowedCreatives,
        tveAuth = tveAuth,
        allowedInsertionVisuals = allowedInsertionVisuals
    )
  }

  /**
   * A null payload is rejected rather than written as JSON null. Wrapping the adapter with
   * nullSafe() is how to allow nulls.
   */
  override fun toJson(writer: JsonWriter, value_: MediaPlaybackSelectionPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("playbackId")
    stringAdapter.toJson(writer, value_.playbackId)
    writer.name("playback")
    playbackSelectionPropertiesAdapter.toJson(writer, value_.playback)
    // The name is written even when the list is null. Whether a null pair appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("allowedCreatives")
    nullableListOfStringAdapter.toJson(writer, value_.allowedCreatives)
    writer.name("tveAuth")
    nullableTveAuthAdapter.toJson(writer, value_.tveAuth)
    writer.name("allowedInsertionVisuals")
    nullableListOfInsertionPointVisualElementTypeAdapter.toJson(writer, value_.allowedInsertionVisuals)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("MediaPlaybackSelectionPayload").append(')')
    }
}
