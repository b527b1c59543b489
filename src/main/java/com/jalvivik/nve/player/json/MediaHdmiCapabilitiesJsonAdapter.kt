/*
 * Converts MediaHdmiCapabilities to and from JSON with Moshi. fromJson reads the object's keys
 * through the options table and hands each value to a per-field adapter obtained from the Moshi
 * instance at construction. It records which keys were seen in a bit mask that decides between the
 * plain and the defaults constructor. toJson writes all seven keys in a fixed order. The reflected
 * defaults constructor is looked up once and then reused from constructorRef.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull

import java.lang.reflect.Constructor

class MediaHdmiCapabilitiesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MediaHdmiCapabilities>() {
  /**
   * Key order matters: selectName returns the index of a matched key here, and that index picks
   * the branch in fromJson, so 0 is audio_capabilities through 6 hdcp_level.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("audio_capabilities",
      "video_output_resolution", "video_output_rate", "color_format", "color_depth", "color_space",
      "hdcp_level")

  /**
   * The list adapter is looked up for the parameterized type List<AudioFormat>, so elements are
   * read and written with whatever adapter Moshi resolves for AudioFormat.
   */
  private val listOfAudioFormatAdapter: JsonAdapter<List<AudioFormat>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AudioFormat::class.java), emptySet(), "audioCapabilities")

  private val videoOutputResolutionAdapter: JsonAdapter<VideoOutputResolution> =
      moshi.adapter(VideoOutputResolution::class.java, emptySet(), "videoOutputResolution")

  private val videoOutputRateAdapter: JsonAdapter<VideoOutputRate> =
      moshi.adapter(VideoOutputRate::class.java, emptySet(), "videoOutputRate")

  private val colorFormatAdapter: JsonAdapter<ColorFormat> =
      moshi.adapter(ColorFormat::class.java, emptySet(), "colorFormat")

  private val colorDepthAdapter: JsonAdapter<ColorDepth> =
      moshi.adapter(ColorDepth::class.java, emptySet(), "colorDepth")

  private val colorSpaceAdapter: JsonAdapter<ColorSpace> =
      moshi.adapter(ColorSpace::class.java, emptySet(), "colorSpace")

  private val hdcpLevelAdapter: JsonAdapter<HdcpLevel> =
      moshi.adapter(HdcpLevel::class.java, emptySet(), "hdcpLevel")

  @Volatile
  private var constructorRef: Constructor<MediaHdmiCapabilities>? = null

  override fun fromJson(reader: JsonReader): MediaHdmiCapabilities {
    // Starts with all bits set; bit n stands for the parameter at options index n and is cleared
    // once that key has been read, so any bit still set marks a parameter that should take its
    // default.
    var mask0 = -1
    var audioCapabilities: List<AudioFormat>? = null
    var videoOutputResolution: VideoOutputResolution? = null
    var videoOutputRate: VideoOutputRate? = null
    var colorFormat: ColorFormat? = null
    var colorDepth: ColorDepth? = null
    var colorSpace: ColorSpace? = null
    var hdcpLevel: HdcpLevel? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          audioCapabilities = listOfAudioFormatAdapter.fromJson(reader)
          if (audioCapabilities == null) {
            // An explicit JSON null is rejected rather than treated as absent, so only a missing
            // key yields the default.
            throw unexpectedNull("audioCapabilities", "audio_capabilities", reader)
          }
          // Clears bit 0. A repeated key overwrites the earlier value and clears the same bit
          // again, so the last occurrence wins.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          videoOutputResolution = videoOutputResolutionAdapter.fromJson(reader)
          if (videoOutputResolution == null) {
            throw unexpectedNull("videoOutputResolution",
                "video_output_resolution", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          videoOutputRate = videoOutputRateAdapter.fromJson(reader)
          if (videoOutputRate == null) {
            throw unexpectedNull("videoOutputRate", "video_output_rate",
                reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          colorFormat = colorFormatAdapter.fromJson(reader)
          if (colorFormat == null) {
            throw unexpectedNull("colorFormat", "color_format", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          colorDepth = colorDepthAdapter.fromJson(reader)
          if (colorDepth == null) {
            throw unexpectedNull("colorDepth", "color_depth", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          colorSpace = colorSpaceAdapter.fromJson(reader)
          if (colorSpace == null) {
            throw unexpectedNull("colorSpace", "color_space", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          hdcpLevel = hdcpLevelAdapter.fromJson(reader)
          if (hdcpLevel == null) {
            throw unexpectedNull("hdcpLevel", "hdcp_level", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, including nested objects or arrays, so unknown keys of any
          // shape are ignored instead of failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with the seven low bits cleared, meaning every key was present, so the
    // plain constructor can be called; the !! assertions hold because each branch threw on null.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MediaHdmiCapabilities(audioCapabilities!!, videoOutputResolution!!, videoOutputRate!!,
          colorFormat!!, colorDepth!!, colorSpace!!, hdcpLevel!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MediaHdmiCapabilities> =
          this.constructorRef ?: MediaHdmiCapabilities::class.java.getDeclaredConstructor(
              List::class.java, VideoOutputResolution::class.java, VideoOutputRate::class.java,
              ColorFormat::class.java, ColorDepth::class.java, ColorSpace::class.java,
              HdcpLevel::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Concurrent first calls may each perform the lookup, but each stores an equivalent
        // constructor.
        this.constructorRef = it
      }
      // Example: if only hdcp_level is missing, mask0 is 0xffffffc0, bit 6 stays set and hdcpLevel
      // is passed as null, so the defaults constructor substitutes HdcpLevel.None; the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
        audioCapabilities,
        videoOutputResolution,
        videoOutputRate,
        colorFormat,
        colorDepth,
        colorSpace,
        hdcpLevel,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MediaHdmiCapabilities?) {
    // Nulls are not written; callers needing a JSON null must wrap this adapter with nullSafe, as
    // the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, including ones holding their defaults, so output always carries all
    // seven keys in options order.
    writer.beginObject()
    writer.name("audio_capabilities")
    listOfAudioFormatAdapter.toJson(writer, value.audioCapabilities)
    writer.name("video_output_resolution")
    videoOutputResolutionAdapter.toJson(writer, value.videoOutputResolution)
    writer.name("video_output_rate")
    videoOutputRateAdapter.toJson(writer, value.videoOutputRate)
    writer.name("color_format")
    colorFormatAdapter.toJson(writer, value.colorFormat)
    writer.name("color_depth")
    colorDepthAdapter.toJson(writer, value.colorDepth)
    writer.name("color_space")
    colorSpaceAdapter.toJson(writer, value.colorSpace)
    writer.name("hdcp_level")
    hdcpLevelAdapter.toJson(writer, value.hdcpLevel)
    writer.endObject()
  }

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("MediaHdmiCapabilities").append(')') }
}
