/*
 * Moshi adapter that reads and writes MediaPayload objects. fromJson walks the object with
 * selectName and hands each field to an adapter obtained from moshi at construction. It clears
 * bits in mask for the two defaulted fields it sees, and the required stream and tracking throw
 * when null or absent. When playhead and thumbnails were both present, the primary constructor
 * builds the result; otherwise a cached reflective constructor fills the absent ones with their
 * defaults.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.MediaThumbnailLinks
import com.jalnovo.sdk.media.MediaPlayhead
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class MediaPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<MediaPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("stream",
      "tracking",
      "playhead",
      "thumbnails")

  private val mediaPayloadStreamAdapter: JsonAdapter<MediaPayloadStream> =
      moshi.adapter(MediaPayloadStream::class.java, emptySet(), "stream")

  /**
   * Values typed Any are read by Moshi's standard object adapter, so nested JSON becomes maps,
   * lists, strings, doubles, booleans or null.
   */
  private val mapOfStringMapOfStringAnyAdapter:
      JsonAdapter<Map<String, Map<String, @JvmSuppressWildcards Any>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(),
      "tracking")

  private val mediaPlayheadAdapter: JsonAdapter<MediaPlayhead> =
      moshi.adapter(MediaPlayhead::class.java, emptySet(), "playhead")

  private val nullableMediaThumbnailLinksAdapter: JsonAdapter<MediaThumbnailLinks?> =
      moshi.adapter(MediaThumbnailLinks::class.java, emptySet(), "thumbnails")

  @Volatile
  private var constructorRef: Constructor<MediaPayload>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MediaPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): MediaPayload {
    var stream: MediaPayloadStream? = null
    var tracking: Map<String, Map<String, Any>>? = null
    var playhead: MediaPlayhead? = null
    var thumbnails: MediaThumbnailLinks? = null
    // Bit 2 (value 4) marks playhead and bit 3 (value 8) marks thumbnails, and each bit stays set
    // until that name is read.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> stream = mediaPayloadStreamAdapter.fromJson(reader) ?: throw unexpectedNull("stream",
            "stream", reader)
        1 -> tracking = mapOfStringMapOfStringAnyAdapter.fromJson(reader) ?:
            throw unexpectedNull("tracking", "tracking", reader)
        2 -> {
            // An explicit JSON null for playhead throws instead of falling back to the default
            // MediaPlayhead.
            playhead = mediaPlayheadAdapter.fromJson(reader) ?: throw unexpectedNull("playhead",
                "playhead", reader)
            mask = mask and (4.inv())
        }
        3 -> {
            // thumbnails accepts null and still clears its bit, so an explicit null is kept rather
            // than defaulted.
            thumbnails = nullableMediaThumbnailLinksAdapter.fromJson(reader)
            mask = mask and (8.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 & ~4 & ~8 = 0xFFFFFFF3 means both fields were read. playhead is then non-null, since its
    // branch throws on null, so the !! below holds.
    return if (mask == 0xfffffff3.toInt()) {
      MediaPayload(
          stream = stream ?: throw missingProperty("stream", "stream", reader),
          tracking = tracking ?: throw missingProperty("tracking", "tracking", reader),
          playhead = playhead!!,
          thumbnails = thumbnails
      )
    } else {
      val localConstructor: Constructor<MediaPayload> = this.constructorRef ?:
          MediaPayload::class.java.getDeclaredConstructor(MediaPayloadStream::class.java, Map::class.java,
          MediaPlayhead::class.java, MediaThumbnailLinks::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For example, JSON without playhead leaves mask at 0xFFFFFFF7, and the set bit 4 makes the
      // constructor substitute MediaPlayhead() for the null passed here.
      localConstructor.newInstance(
          stream ?: throw missingProperty("stream", "stream", reader),
          tracking ?: throw missingProperty("tracking", "tracking", reader),
          playhead,
          thumbnails,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MediaPayload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stream")
    mediaPayloadStreamAdapter.toJson(writer, value.stream)
    writer.name("tracking")
    mapOfStringMapOfStringAnyAdapter.toJson(writer, value.tracking)
    writer.name("playhead")
    mediaPlayheadAdapter.toJson(writer, value.playhead)
    writer.name("thumbnails")
    nullableMediaThumbnailLinksAdapter.toJson(writer, value.thumbnails)
    writer.endObject()
  }
}
