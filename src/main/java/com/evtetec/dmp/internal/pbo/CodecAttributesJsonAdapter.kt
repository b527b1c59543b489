/*
 * Reads and writes CodecAttributes as a JSON object using Moshi's streaming API. fromJson matches
 * each key against a prebuilt options table and hands the value to a nullable adapter. Unknown
 * keys are skipped, and keys that never appear leave their field null. toJson always writes both
 * names, using the wire name supportsMultiCodecMaster rather than the Kotlin property name.
 */
package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.PlaybackSession
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class CodecAttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CodecAttributes>() {
  /**
   * selectName returns indexes into this table, so 0 means video and 1 means
   * supportsMultiCodecMaster; the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("video",
      "supportsMultiCodecMaster")

  private val nullableListOfSupportedCodecAdapter: JsonAdapter<List<PlaybackSession.SupportedCodec>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlaybackSession.SupportedCodec::class.java), emptySet(),
      "video")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "supportsMultiCodecMultiVariantPlaylist")

  override fun toString(): String = "GeneratedJsonAdapter(CodecAttributes)"

  override fun fromJson(reader: JsonReader): CodecAttributes {
    var video: List<PlaybackSession.SupportedCodec>? = null
    var supportsMultiCodecMultiVariantPlaylist: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice simply overwrites the earlier value, with no error.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> video = nullableListOfSupportedCodecAdapter.fromJson(reader)
        1 -> supportsMultiCodecMultiVariantPlaylist = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return CodecAttributes(
        video = video,
        supportsMultiCodecMultiVariantPlaylist = supportsMultiCodecMultiVariantPlaylist)
  }

  override fun toJson(writer: JsonWriter, value_: CodecAttributes?) {
    if (value_ == null) {
      // Null is refused outright; callers that need to write null must wrap this adapter with
      // nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("video")
    nullableListOfSupportedCodecAdapter.toJson(writer, value_.video)
    writer.name("supportsMultiCodecMaster")
    nullableBooleanAdapter.toJson(writer, value_.supportsMultiCodecMultiVariantPlaylist)
    writer.endObject()
  }
}
