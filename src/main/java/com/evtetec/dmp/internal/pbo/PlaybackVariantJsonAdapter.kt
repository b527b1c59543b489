/*
 * Converts a PlaybackVariant to and from a JSON object with twelve named fields, using Moshi.
 * Reading goes through the object's names once and matches each against a fixed option table. Each
 * value goes to a per-type child adapter taken from the Moshi instance at construction and is held
 * in a local until the object ends; then the variant is built. Writing emits every field in table
 * order through the same child adapters. Three fields are required on read, and the rest may be
 * null or absent.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class PlaybackVariantJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlaybackVariant>() {
  /**
   * Positions in this table are the indices that selectName returns and that the branches of
   * fromJson switch on, so reordering or inserting a name means renumbering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "bandwidth",
      "resolution",
      "videoBytes",
      "maxAudioRenditionBytes",
      "maxSubtitleRenditionBytes",
      "audioChannels",
      "videoRange",
      "videoCodec",
      "audioType",
      "audioCodec",
      "averageBandwidth",
      "frameRate")

  /**
   * One non-null Long adapter serves both bandwidth and videoBytes; the trailing name is a
   * property label passed to Moshi's lookup, not a JSON key.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "bandwidth")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "resolution")

  /**
   * Shared by the three optional Long fields, maxAudioRenditionBytes, maxSubtitleRenditionBytes
   * and averageBandwidth; the boxed class type lets it yield null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "maxAudioRenditionBytes")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "audioChannels")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "videoRange")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "frameRate")

  /**
   * The capacity 37 is the exact length of the result: 21 characters of prefix, 15 of the type
   * name and the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PlaybackVariant").append(')') }

  override fun fromJson(reader: JsonReader): PlaybackVariant {
    var bandwidth: Long? = null
    var resolution: String? = null
    var videoBytes: Long? = null
    var maxAudioRenditionBytes: Long? = null
    var maxSubtitleRenditionBytes: Long? = null
    var audioChannels: Int? = null
    var videoRange: String? = null
    var videoCodec: String? = null
    var audioType: String? = null
    var audioCodec: String? = null
    var averageBandwidth: Long? = null
    var frameRate: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A name not in the table comes back as -1 and is discarded together with its whole
          // value, so extra keys are tolerated.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A required field present as JSON null fails here with its name; if the key repeats,
          // the last value wins.
          bandwidth = longAdapter.fromJson(reader) ?: throw unexpectedNull("bandwidth",
              "bandwidth", reader)
        }
        1 -> {
          resolution = stringAdapter.fromJson(reader) ?: throw unexpectedNull("resolution",
              "resolution", reader)
        }
        2 -> {
          videoBytes = longAdapter.fromJson(reader) ?: throw unexpectedNull("videoBytes",
              "videoBytes", reader)
        }
        3 -> maxAudioRenditionBytes = nullableLongAdapter.fromJson(reader)
        4 -> maxSubtitleRenditionBytes = nullableLongAdapter.fromJson(reader)
        5 -> audioChannels = nullableIntAdapter.fromJson(reader)
        6 -> videoRange = nullableStringAdapter.fromJson(reader)
        7 -> videoCodec = nullableStringAdapter.fromJson(reader)
        8 -> audioType = nullableStringAdapter.fromJson(reader)
        9 -> audioCodec = nullableStringAdapter.fromJson(reader)
        10 -> averageBandwidth = nullableLongAdapter.fromJson(reader)
        11 -> frameRate = nullableDoubleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Required fields still null here were absent from the object, so missingProperty reports
    // them; for example, an object with only resolution and videoBytes fails on bandwidth.
    return PlaybackVariant(
        bandwidth = bandwidth ?: throw missingProperty("bandwidth", "bandwidth", reader),
        resolution = resolution ?: throw missingProperty("resolution", "resolution", reader),
        videoBytes = videoBytes ?: throw missingProperty("videoBytes", "videoBytes", reader),
        maxAudioRenditionBytes = maxAudioRenditionBytes,
        maxSubtitleRenditionBytes = maxSubtitleRenditionBytes,
        audioChannels = audioChannels,
        videoRange = videoRange,
        videoCodec = videoCodec,
        audioType = audioType,
        audioCodec = audioCodec,
        averageBandwidth = averageBandwidth,
        frameRate = frameRate)
  }

  /**
   * Every field is written in option-table order, and a null value_ is rejected outright. Null
   * optional values go through their nullable adapters, so whether they appear as JSON null
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PlaybackVariant?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bandwidth")
    longAdapter.toJson(writer, value_.bandwidth)
    writer.name("resolution")
    stringAdapter.toJson(writer, value_.resolution)
    writer.name("videoBytes")
    longAdapter.toJson(writer, value_.videoBytes)
    writer.name("maxAudioRenditionBytes")
    nullableLongAdapter.toJson(writer, value_.maxAudioRenditionBytes)
    writer.name("maxSubtitleRenditionBytes")
    nullableLongAdapter.toJson(writer, value_.maxSubtitleRenditionBytes)
    writer.name("audioChannels")
    nullableIntAdapter.toJson(writer, value_.audioChannels)
    writer.name("videoRange")
    nullableStringAdapter.toJson(writer, value_.videoRange)
    writer.name("videoCodec")
    nullableStringAdapter.toJson(writer, value_.videoCodec)
    writer.name("audioType")
    nullableStringAdapter.toJson(writer, value_.audioType)
    writer.name("audioCodec")
    nullableStringAdapter.toJson(writer, value_.audioCodec)
    writer.name("averageBandwidth")
    nullableLongAdapter.toJson(writer, value_.averageBandwidth)
    writer.name("frameRate")
    nullableDoubleAdapter.toJson(writer, value_.frameRate)
    writer.endObject()
  }
}
