/*
 * Converts PlaylistSnapshotEvent to and from a JSON object for Moshi. The constructor builds the
 * child adapters once from the Moshi instance, and both directions reuse them. fromJson matches
 * each key against the options table and gathers values in local nullables. It then checks that
 * every required field arrived before calling the data class constructor. toJson writes the seven
 * properties in a fixed order; only pqmDecisionData may be absent or null.
 */
package com.jalnovo.sdk.media.qoe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks

@Suppress("DEPRECATION")
class PlaylistSnapshotEventJsonAdapter(moshi: Moshi) : JsonAdapter<PlaylistSnapshotEvent>() {
  /**
   * A name's position in this table is the index selectName returns, so the when branches in
   * fromJson must keep the same numbering if a name is added or moved.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("targetDuration",
      "downloadMetadata", "millisecondTimestamp", "videoBufferLength", "audioBufferLength",
      "playheadPosition", "pqmDecisionData")

  /**
   * One Int adapter serves targetDuration, videoBufferLength and audioBufferLength.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "targetDuration")

  private val downloadMetadataAdapter: JsonAdapter<DownloadMetadata> =
      moshi.adapter(DownloadMetadata::class.java, emptySet(), "downloadMetadata")

  /**
   * Shared by millisecondTimestamp and playheadPosition.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "millisecondTimestamp")

    /**
     * The only child adapter typed as nullable, matching the one optional property.
     */
    private val nullablePqmDecisionDataAdapter: JsonAdapter<PqmDecisionData?> =
        moshi.adapter(
            PqmDecisionData::class.java, setOf<Annotation>(),
            "pqmDecisionData")

    /**
     * Keys may come in any order, and a repeated key overwrites the earlier value. A JSON null for
     * a required field throws at once, while a field never seen throws only after the object
     * closes. Example: {"targetDuration":6} alone ends the loop with downloadMetadata still null,
     * so missingProperty is thrown for it.
     */
    override fun fromJson(reader: JsonReader): PlaylistSnapshotEvent {
    reader.beginObject()
    var targetDuration: Int? = null
    var downloadMetadata: DownloadMetadata? = null
    var millisecondTimestamp: Long? = null
    var videoBufferLength: Int? = null
    var audioBufferLength: Int? = null
    var playheadPosition: Long? = null
        var pqmDecisionData: PqmDecisionData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed with their values and dropped, so extra fields do not make
          // parsing fail.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          targetDuration = intAdapter.fromJson(reader)
          if (targetDuration == null) {
            throw JsonExceptions.unexpectedNull("targetDuration", "targetDuration", reader)
          }
        }

        1 -> {
          downloadMetadata = downloadMetadataAdapter.fromJson(reader)
          if (downloadMetadata == null) {
            throw JsonExceptions.unexpectedNull("downloadMetadata", "downloadMetadata", reader)
          }
        }

        2 -> {
          millisecondTimestamp = longAdapter.fromJson(reader)
          if (millisecondTimestamp == null) {
            throw JsonExceptions.unexpectedNull("millisecondTimestamp", "millisecondTimestamp", reader)
          }
        }

        3 -> {
          videoBufferLength = intAdapter.fromJson(reader)
          if (videoBufferLength == null) {
            throw JsonExceptions.unexpectedNull("videoBufferLength", "videoBufferLength", reader)
          }
        }

        4 -> {
          audioBufferLength = intAdapter.fromJson(reader)
          if (audioBufferLength == null) {
            throw JsonExceptions.unexpectedNull("audioBufferLength", "audioBufferLength", reader)
          }
        }

        5 -> {
          playheadPosition = longAdapter.fromJson(reader)
          if (playheadPosition == null) {
            throw JsonExceptions.unexpectedNull("playheadPosition", "playheadPosition", reader)
          }
        }

            // No null check here: an explicit null and a missing key both leave pqmDecisionData
            // null.
            6 -> {
                pqmDecisionData = nullablePqmDecisionDataAdapter.fromJson(reader)
            }
        }
    }
    reader.endObject()
    // Checked in declaration order, so when several fields are missing the error names the first
    // of them, for example targetDuration before playheadPosition.
    if (targetDuration == null) {
      throw JsonExceptions.missingProperty("targetDuration", "targetDuration", reader)
    }
    if (downloadMetadata == null) {
      throw JsonExceptions.missingProperty("downloadMetadata", "downloadMetadata", reader)
    }
    if (millisecondTimestamp == null) {
      throw JsonExceptions.missingProperty("millisecondTimestamp", "millisecondTimestamp", reader)
    }
    if (videoBufferLength == null) {
      throw JsonExceptions.missingProperty("videoBufferLength", "videoBufferLength", reader)
    }
    if (audioBufferLength == null) {
      throw JsonExceptions.missingProperty("audioBufferLength", "audioBufferLength", reader)
    }
    if (playheadPosition == null) {
      throw JsonExceptions.missingProperty("playheadPosition", "playheadPosition", reader)
    }
    return PlaylistSnapshotEvent(
      targetDuration = targetDuration,
      downloadMetadata = downloadMetadata,
      millisecondTimestamp = millisecondTimestamp,
      videoBufferLength = videoBufferLength,
      audioBufferLength = audioBufferLength,
      playheadPosition = playheadPosition,
        pqmDecisionData = pqmDecisionData
    )
  }

  /**
   * Writes every property, pqmDecisionData included, in the same order as the options table; a
   * null event is rejected instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PlaylistSnapshotEvent?) {
    if (value_ == null) {
      NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("targetDuration")
    intAdapter.toJson(writer, value_.targetDuration)
    writer.name("downloadMetadata")
    downloadMetadataAdapter.toJson(writer, value_.downloadMetadata)
    writer.name("millisecondTimestamp")
    longAdapter.toJson(writer, value_.millisecondTimestamp)
    writer.name("videoBufferLength")
    intAdapter.toJson(writer, value_.videoBufferLength)
    writer.name("audioBufferLength")
    intAdapter.toJson(writer, value_.audioBufferLength)
    writer.name("playheadPosition")
    longAdapter.toJson(writer, value_.playheadPosition)
    writer.name("pqmDecisionData")
    nullablePqmDecisionDataAdapter.toJson(writer, value_.pqmDecisionData)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 43 is exactly the length of the appended text.
    val sb = StringBuilder(43)
    sb.append("GeneratedJsonAdapter(PlaylistSnapshotEvent)")
    return sb.toString()

  }
}
