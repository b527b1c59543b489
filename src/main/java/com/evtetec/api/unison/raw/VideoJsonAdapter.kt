/*
 * Reads and writes a Video as a JSON object of twelve keys, using Moshi adapters for strings,
 * nullable strings, Metadata, Thumbnail and Logo. fromJson scans the keys into locals and clears
 * one mask bit for each optional key it sees. If all ten optional keys appeared, it calls the
 * constructor directly; otherwise it calls the Kotlin defaults constructor through a reflective
 * handle cached in constructorCache. toJson writes every key in constructor order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class VideoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Video>() {
  /**
   * The position in this list is the index selectName returns, and it must match both the when
   * branches and the mask bit numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "playbackId", "title",
      "subtitle", "duration", "caption", "metadata", "thumbnail", "streamType", "logo", "aspectRatio",
      "type")

  /**
   * This adapter is used only for id and playbackId, whose nulls fromJson rejects.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This adapter is shared by the seven optional string fields and passes a JSON null through as
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val metadataAdapter: JsonAdapter<Metadata?> = moshi.adapter(Metadata::class.java,
      emptySet(), "metadata")

  private val thumbnailAdapter: JsonAdapter<Thumbnail?> = moshi.adapter(Thumbnail::class.java,
      emptySet(), "thumbnail")

  private val logoAdapter: JsonAdapter<Logo?> = moshi.adapter(Logo::class.java, emptySet(), "logo")

  /**
   * The field is volatile so a handle stored by one thread is seen by others; two threads racing
   * here only look up the same constructor twice.
   */
  @Volatile
  private var constructorCache: Constructor<Video>? = null

  public override fun fromJson(reader: JsonReader): Video {
    // Bit i stands for constructor parameter i. Bits 0 and 1, for id and playbackId, are never
    // cleared, and bits 12 and up always stay set.
    var mask0 = -1
    var id: String? = null
    var playbackId: String? = null
    var title: String? = null
    var subtitle: String? = null
    var duration: String? = null
    var caption: String? = null
    var metadata: Metadata? = null
    var thumbnail: Thumbnail? = null
    var streamType: String? = null
    var logo: Logo? = null
    var aspectRatio: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // id was null
          id = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // playbackId was null
          playbackId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("playbackId", "playbackId", reader)
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null is passed as
          // given rather than replaced by the parameter's default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          duration = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          caption = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          metadata = metadataAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          thumbnail = thumbnailAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          streamType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          logo = logoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          aspectRatio = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffff003 has bits 2 to 11 cleared, meaning all ten optional keys appeared. JSON with only
    // id, playbackId and title leaves the mask at 0xfffffffb, so it takes the reflective path.
    if (mask0 == 0xfffff003.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Video(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        playbackId = playbackId ?: throw Util.missingProperty("playbackId", "playbackId", reader),
        title = title,
        subtitle = subtitle,
        duration = duration,
        caption = caption,
        metadata = metadata,
        thumbnail = thumbnail,
        streamType = streamType,
        logo = logo,
        aspectRatio = aspectRatio,
        type = type
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorCache ?: Video::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Metadata::class.java, Thumbnail::class.java, String::class.java,
        Logo::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also { this.constructorCache = it }
    // A missing id or playbackId throws missingProperty here as well. The mask tells the defaults
    // constructor which parameters to fill itself, and the final null fills the marker slot.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        playbackId ?: throw Util.missingProperty("playbackId", "playbackId", reader),
        title,
        subtitle,
        duration,
        caption,
        metadata,
        thumbnail,
        streamType,
        logo,
        aspectRatio,
        type,
        mask0,
        null
    )
  }

  /**
   * Writes all twelve names in parameter order and hands null optional values to their adapters
   * rather than skipping them here.
   */
  public override fun toJson(writer: JsonWriter, value_: Video?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("playbackId")
    stringAdapter.toJson(writer, value_.playbackId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("duration")
    nullableStringAdapter.toJson(writer, value_.duration)
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value_.caption)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value_.metadata)
    writer.name("thumbnail")
    thumbnailAdapter.toJson(writer, value_.thumbnail)
    writer.name("streamType")
    nullableStringAdapter.toJson(writer, value_.streamType)
    writer.name("logo")
    logoAdapter.toJson(writer, value_.logo)
    writer.name("aspectRatio")
    nullableStringAdapter.toJson(writer, value_.aspectRatio)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * Capacity 27 is 21 prefix characters, 5 for the name and one parenthesis.
   */
  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Video").append(')') }
}
