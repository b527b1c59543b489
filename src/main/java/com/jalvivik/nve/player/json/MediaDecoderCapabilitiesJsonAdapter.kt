/*
 * Converts MediaDecoderCapabilities to and from JSON objects through Moshi. The constructor builds
 * one delegate adapter per property from the given Moshi instance. fromJson matches each key by
 * index against options, decodes its value through the matching delegate, and records in a bitmask
 * which keys arrived. toJson writes every property back under the same key names. The bitmask
 * decides whether fromJson calls the primary constructor or a defaults constructor found by
 * reflection and cached in constructorRef, which is the only mutable state shared across calls.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes

class MediaDecoderCapabilitiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaDecoderCapabilities>() {
  /**
   * Key order fixes the index that selectName returns. Index i is handled by branch i in fromJson
   * and owns mask bit i, so reordering a key means moving all three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("audio_codecs",
      "profile", "level", "dynamic_range", "video_output_resolution", "video_output_rate", "drm",
      "encryption", "hdcp_level")

  /**
   * Each delegate is resolved once per adapter instance. List delegates are requested for a
   * parameterized List<element> type, so Moshi decodes each element with the adapter for that
   * element type.
   */
  private val listOfAudioCodecsAdapter: JsonAdapter<List<AudioCodecs>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      AudioCodecs::class.java), emptySet(),  "audioCodecs")

  private val listOfVideoProfileAdapter: JsonAdapter<List<VideoProfile>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      VideoProfile::class.java), emptySet(),  "profile")

  private val videoLevelAdapter: JsonAdapter<VideoLevel> = moshi.adapter(VideoLevel::class.java,
      emptySet(), "level")

  private val listOfVideoDynamicRangeAdapter: JsonAdapter<List<VideoDynamicRange>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      VideoDynamicRange::class.java), emptySet(),  "dynamicRange")

  private val listOfVideoOutputResolutionAdapter: JsonAdapter<List<VideoOutputResolution>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      VideoOutputResolution::class.java), emptySet(),  "videoOutputResolution")

  private val listOfVideoOutputRateAdapter: JsonAdapter<List<VideoOutputRate>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      VideoOutputRate::class.java), emptySet(),  "videoOutputRate")

  private val drmTypeAdapter: JsonAdapter<DrmType> = moshi.adapter(DrmType::class.java, emptySet(),
      "drm")

  private val listOfMediaEncryptionAdapter: JsonAdapter<List<MediaEncryption>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      MediaEncryption::class.java), emptySet(),  "encryption")

  private val hdcpLevelAdapter: JsonAdapter<HdcpLevel> = moshi.adapter(HdcpLevel::class.java,
      emptySet(), "hdcpLevel")

  @Volatile
  private var constructorRef: Constructor<MediaDecoderCapabilities>? = null

  override fun toString(): String = StringBuilder(46)
      .append("GeneratedJsonAdapter(").append("MediaDecoderCapabilities").append(')') .toString()

  override fun fromJson(reader: JsonReader): MediaDecoderCapabilities {
    var localAudioCodecsValue: List<AudioCodecs>? = null
    var localProfileValue: List<VideoProfile>? = null
    var localLevelValue: VideoLevel? = null
    var localDynamicRangeValue: List<VideoDynamicRange>? = null
    var localVideoOutputResolutionValue: List<VideoOutputResolution>? = null
    var localVideoOutputRateValue: List<VideoOutputRate>? = null
    var localDrmValue: DrmType? = null
    var localEncryptionValue: List<MediaEncryption>? = null
    var localHdcpLevelValue: HdcpLevel? = null
    // All 32 bits start set. Each decoded key clears its own bit, so any of the low nine bits
    // still set marks a missing key whose property should take its default.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result: List<AudioCodecs>? = listOfAudioCodecsAdapter.fromJson(reader)
          // An explicit JSON null throws here and does not fall back to the default. Only a
          // missing key gets the default value.
          if (result == null) {
            throw JsonExceptions.unexpectedNull("audioCodecs", "audio_codecs", reader)
          } else {
            localAudioCodecsValue = result
          }
          // Clears bit 0, and branches 1 to 8 clear bits 1 to 8 the same way. If a key repeats, it
          // is decoded again, the last value wins, and the bit stays cleared.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          val result: List<VideoProfile>? = listOfVideoProfileAdapter.fromJson(reader)
          if (result == null) {
            throw JsonExceptions.unexpectedNull("profile", "profile", reader)
          } else {
            localProfileValue = result
          }
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          val result: VideoLevel? = videoLevelAdapter.fromJson(reader)
          if (result == null) {
            throw JsonExceptions.unexpectedNull("level", "level", reader)
          } else {
            localLevelValue = result
          }
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          val result: List<VideoDynamicRange>? = listOfVideoDynamicRangeAdapter.fromJson(reader)
          if (result == null) {
            throw JsonExceptions.unexpectedNull("dynamicRange", "dynamic_range", reader)
          } else {
            localDynamicRangeValue = result
          }
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          val result: List<VideoOutputResolution>? =
              listOfVideoOutputResolutionAdapter.fromJson(reader)
          if (result == null) {
            throw JsonExceptions.unexpectedNull("videoOutputResolution", "video_output_resolution", reader)
          } else {
            localVideoOutputResolutionValue = result
          }
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          val result: List<VideoOutputRate>? = listOfVideoOutputRateAdapter.fromJson(reader)
          if (result == null) {
            throw JsonExceptions.unexpectedNull("videoOutputRate", "video_output_rate", reader)
          } else {
            localVideoOutputRateValue = result
          }
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          val result: DrmType? = drmTypeAdapter.fromJson(reader)
          if (result == null) {
            throw JsonExceptions.unexpectedNull("drm", "drm", reader)
          } else {
            localDrmValue = result
          }
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          val result: List<MediaEncryption>? = listOfMediaEncryptionAdapter.fromJson(reader)
          if (result == null) {
            throw JsonExceptions.unexpectedNull("encryption", "encryption", reader)
          } else {
            localEncryptionValue = result
          }
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          val result: HdcpLevel? = hdcpLevelAdapter.fromJson(reader)
          if (result == null) {
            throw JsonExceptions.unexpectedNull("hdcpLevel", "hdcp_level", reader)
          } else {
            localHdcpLevelValue = result
          }
          mask = mask and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 is -1 with its low nine bits cleared, which means all nine keys were read. Each
    // local is then non-null, so the !! casts below cannot fail and the plain constructor is
    // enough.
    if (mask == 0xfffffe00.toInt()) {
      return MediaDecoderCapabilities(
          localAudioCodecsValue!!,
          localProfileValue!!,
          localLevelValue!!,
          localDynamicRangeValue!!,
          localVideoOutputResolutionValue!!,
          localVideoOutputRateValue!!,
          localDrmValue!!,
          localEncryptionValue!!,
          localHdcpLevelValue!!
      )
    }
    // Reached when at least one key is missing. For example, an object holding only "drm" leaves
    // mask at 0xffffffbf, and the constructor below fills the other eight properties from their
    // defaults.
    val localConstructor: Constructor<MediaDecoderCapabilities>? = this.constructorRef
    val constructorToUse: Constructor<MediaDecoderCapabilities> = if (localConstructor ==
        null) {
          // Looks up Kotlin's synthetic default-argument constructor: the nine property types in
          // declaration order, then the Int mask, then the marker parameter.
          val tempConstructor =
              MediaDecoderCapabilities::class.java.getDeclaredConstructor(List::class.java,
              List::class.java, VideoLevel::class.java, List::class.java, List::class.java,
              List::class.java, DrmType::class.java, List::class.java, HdcpLevel::class.java,
              Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
          this.constructorRef = tempConstructor
          tempConstructor
    } else {
      localConstructor
    }
    // Locals for missing keys are still null here. The synthetic constructor swaps each one whose
    // mask bit is set for that property's default value.
    return constructorToUse.newInstance(
        localAudioCodecsValue,
        localProfileValue,
        localLevelValue,
        localDynamicRangeValue,
        localVideoOutputResolutionValue,
        localVideoOutputRateValue,
        localDrmValue,
        localEncryptionValue,
        localHdcpLevelValue,
        mask,
         /* DefaultConstructorMarker */null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaDecoderCapabilities?) {
    if (value_ == null) {
      // A null value is passed to NullChecks and not written as JSON null. Nullable values need
      // the nullSafe wrapper around this adapter.
      NullChecks.throwNullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      // Writes all nine keys every time, defaults included. The key names are the same as in
      // options, so the output reads back through fromJson with mask reaching 0xfffffe00.
      writer.beginObject()
      writer.name("audio_codecs")
      listOfAudioCodecsAdapter.toJson(writer, value_.audioCodecs)

      writer.name("profile")
      listOfVideoProfileAdapter.toJson(writer, value_.profile)

      writer.name("level")
      videoLevelAdapter.toJson(writer, value_.level)

      writer.name("dynamic_range")
      listOfVideoDynamicRangeAdapter.toJson(writer, value_.dynamicRange)

      writer.name("video_output_resolution")
      listOfVideoOutputResolutionAdapter.toJson(writer, value_.videoOutputResolution)

      writer.name("video_output_rate")
      listOfVideoOutputRateAdapter.toJson(writer, value_.videoOutputRate)

      writer.name("drm")
      drmTypeAdapter.toJson(writer, value_.drm)

      writer.name("encryption")
      listOfMediaEncryptionAdapter.toJson(writer, value_.encryption)

      writer.name("hdcp_level")
      hdcpLevelAdapter.toJson(writer, value_.hdcpLevel)

      writer.endObject()
    }
  }
}
