/*
 * Converts between JSON objects and ShieldStreamInfo for Moshi, using the same scheme as the
 * response adapter. Keys are matched by index, and each field read clears a bit in a mask. A
 * missing field sends construction through the cached default-argument constructor. The stream
 * type is parsed by whichever adapter Moshi supplies for StreamType.
 */
package com.evtetec.media.playbacksession.shield.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.evtetec.dmp.PlaybackSession.StreamType

/** Generated Moshi adapter for [ShieldStreamInfo]. */
internal class ShieldStreamInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ShieldStreamInfo>() {

  private val options: JsonReader.Options = JsonReader.Options.of("streamType", "licenseAcquisitionUrl")

  private val streamTypeAdapter: JsonAdapter<StreamType?> = moshi.adapter(
      StreamType::class.java, emptySet(), "streamType")

  private val licenseAcquisitionUrlAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "licenseAcquisitionUrl")

  /**
   * Looked up lazily by the first parse that is missing a key, then reused.
   */
  @Volatile
  private var cachedConstructor: Constructor<ShieldStreamInfo>? = null

  override fun fromJson(reader: JsonReader): ShieldStreamInfo {
    reader.beginObject()
    var mask = -1
    var streamType: StreamType? = null
    var licenseAcquisitionUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          streamType = streamTypeAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          licenseAcquisitionUrl = licenseAcquisitionUrlAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          // Keys other than the two known names are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, so both keys were read; if only licenseAcquisitionUrl
    // appears, mask is -2 and streamType takes its default of null.
    if (mask == -4) {
      return ShieldStreamInfo(streamType, licenseAcquisitionUrl)
    }
    val localConstructor = cachedConstructor ?: ShieldStreamInfo::class.java.getDeclaredConstructor(
        StreamType::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
        .also { cachedConstructor = it }
    return localConstructor.newInstance(streamType, licenseAcquisitionUrl, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: ShieldStreamInfo?) {
    // Writing a null value requires wrapping this adapter in nullSafe().
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("streamType")
    streamTypeAdapter.toJson(writer, value.streamType)
    writer.name("licenseAcquisitionUrl")
    licenseAcquisitionUrlAdapter.toJson(writer, value.licenseAcquisitionUrl)
    writer.endObject()
  }

  /**
   * Capacity 38 matches the output length: 21 for the prefix, 16 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("ShieldStreamInfo").append(')')
  }
}
