/*
 * Converts AudioFragmentSnapshotEvent to and from a flat JSON object of eight named fields,
 * handing each field to a Moshi adapter obtained once at construction. fromJson reads names in any
 * order into nullable locals and only builds the event after the object closes, so a missing
 * required field is reported after the whole object is consumed. toJson writes the same eight
 * fields in constructor order. eventName is not a constructor parameter, so it is neither read nor
 * written, and a decoded event always carries qosFragment.
 */
package com.jalnovo.sdk.media.qoe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioFragmentSnapshotEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AudioFragmentSnapshotEvent>() {
  /**
   * selectName returns a name's index in this list, which is the branch number in fromJson; a name
   * not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("audioFragmentMetadata",
      "downloadMetadata", "fragmentType", "millisecondTimestamp", "videoBufferLength",
      "audioBufferLength", "playheadPosition", "pqmDecisionData")

  private val audioFragmentMetadataAdapter: JsonAdapter<AudioFragmentMetadata> =
      moshi.adapter(AudioFragmentMetadata::class.java, emptySet(), "audioFragmentMetadata")

  private val downloadMetadataAdapter: JsonAdapter<DownloadMetadata> =
      moshi.adapter(DownloadMetadata::class.java, emptySet(), "downloadMetadata")

  private val snapshotFragmentTypeAdapter: JsonAdapter<SnapshotFragmentType> =
      moshi.adapter(SnapshotFragmentType::class.java, emptySet(), "fragmentType")

  /**
   * This one adapter serves both millisecondTimestamp and playheadPosition.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "millisecondTimestamp")

  /**
   * Shared by videoBufferLength and audioBufferLength.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "videoBufferLength")

  /**
   * The one adapter whose result is stored without a null check, matching the nullable
   * pqmDecisionData property.
   */
  private val nullablePqmDecisionDataAdapter: JsonAdapter<PqmDecisionData?> =
      moshi.adapter(PqmDecisionData::class.java, emptySet(), "pqmDecisionData")

  /**
   * Capacity 48 equals the length of "GeneratedJsonAdapter(AudioFragmentSnapshotEvent)".
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AudioFragmentSnapshotEvent").append(')')
  }

  override fun fromJson(reader: JsonReader): AudioFragmentSnapshotEvent {
    // Every local starts null so the constructor call can tell an absent field from a present one;
    // if a name appears twice, the later value overwrites the earlier.
    var audioFragmentMetadata: AudioFragmentMetadata? = null
    var downloadMetadata: DownloadMetadata? = null
    var fragmentType: SnapshotFragmentType? = null
    var millisecondTimestamp: Long? = null
    var videoBufferLength: Int? = null
    var audioBufferLength: Int? = null
    var playheadPosition: Long? = null
    var pqmDecisionData: PqmDecisionData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any required field throws unexpectedNull at once, naming the
        // field and the reader's path.
        0 -> audioFragmentMetadata =
            audioFragmentMetadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioFragmentMetadata", "audioFragmentMetadata", reader)
        1 -> downloadMetadata =
            downloadMetadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloadMetadata", "downloadMetadata", reader)
        2 -> fragmentType =
            snapshotFragmentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fragmentType", "fragmentType", reader)
        3 -> millisecondTimestamp =
            longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("millisecondTimestamp", "millisecondTimestamp", reader)
        4 -> videoBufferLength =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoBufferLength", "videoBufferLength", reader)
        5 -> audioBufferLength =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioBufferLength", "audioBufferLength", reader)
        6 -> playheadPosition =
            longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playheadPosition", "playheadPosition", reader)
        // An explicit null and an absent key both leave pqmDecisionData null.
        7 -> pqmDecisionData = nullablePqmDecisionDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects or arrays included, so unknown
          // fields are dropped without being mapped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in constructor order, so when both downloadMetadata and
    // playheadPosition are absent, the error names downloadMetadata.
    return AudioFragmentSnapshotEvent(
        audioFragmentMetadata = audioFragmentMetadata ?: throw Util.missingProperty("audioFragmentMetadata", "audioFragmentMetadata", reader),
        downloadMetadata = downloadMetadata ?: throw Util.missingProperty("downloadMetadata", "downloadMetadata", reader),
        fragmentType = fragmentType ?: throw Util.missingProperty("fragmentType", "fragmentType", reader),
        millisecondTimestamp = millisecondTimestamp ?: throw Util.missingProperty("millisecondTimestamp", "millisecondTimestamp", reader),
        videoBufferLength = videoBufferLength ?: throw Util.missingProperty("videoBufferLength", "videoBufferLength", reader),
        audioBufferLength = audioBufferLength ?: throw Util.missingProperty("audioBufferLength", "audioBufferLength", reader),
        playheadPosition = playheadPosition ?: throw Util.missingProperty("playheadPosition", "playheadPosition", reader),
        pqmDecisionData = pqmDecisionData
    )
  }

  override fun toJson(writer: JsonWriter, value_: AudioFragmentSnapshotEvent?) {
    // A null event is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("audioFragmentMetadata")
    audioFragmentMetadataAdapter.toJson(writer, value_.audioFragmentMetadata)
    writer.name("downloadMetadata")
    downloadMetadataAdapter.toJson(writer, value_.downloadMetadata)
    writer.name("fragmentType")
    snapshotFragmentTypeAdapter.toJson(writer, value_.fragmentType)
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
}
