/*
 * Converts MediaXSubtitleAssetData to and from a JSON object with the keys language, name and
 * mediaSegmentType. fromJson records in a bit mask whether the defaulted parameter appeared. It
 * then calls either the primary constructor or, when mediaSegmentType was absent, a reflective
 * constructor that applies the Kotlin default. That constructor is looked up once and cached.
 * toJson always writes all three keys, including a defaulted mediaSegmentType.
 */
package com.jalvivik.nve.player.mel.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.MediaXSegmentType
import unnamed.emptySet

@Suppress("RemoveExplicitTypeArguments")
class MediaXSubtitleAssetDataJsonAdapter(moshi: Moshi) : JsonAdapter<MediaXSubtitleAssetData>() {
  /**
   * Volatile, so a constructor cached by one thread is visible to others; two threads racing may
   * both look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MediaXSubtitleAssetData>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("language", "name", "mediaSegmentType")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "language")

  private val mediaSegmentTypeAdapter: JsonAdapter<MediaXSegmentType> =
    moshi.adapter(MediaXSegmentType::class.java, emptySet(), "mediaSegmentType")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): MediaXSubtitleAssetData {
    reader.beginObject()

    var language: String? = null

    var name: String? = null

    var mediaSegmentType: MediaXSegmentType? = null

    // Each cleared bit marks a defaulted parameter that was present in the JSON
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> language = stringAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("language", "language", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("name", "name", reader)
        2 -> {
          mediaSegmentType = mediaSegmentTypeAdapter.fromJson(reader) ?: throw
              JsonExceptions.unexpectedNull("mediaSegmentType", "mediaSegmentType", reader)
          // Bit 2 is mediaSegmentType's position among the constructor parameters; clearing it
          // turns -1 into (1 shl 2).inv(), which is -5, the value checked after endObject.
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // language and name have no defaults, so their bits are never cleared; mask0 equals -5 exactly
    // when mediaSegmentType was read.
    if (mask0 == (1 shl 2).inv()) {
      // Every defaulted parameter was read, so the primary constructor can be used
      return MediaXSubtitleAssetData(
        language = language ?: throw JsonExceptions.missingProperty("language", "language", reader),
        name = name ?: throw JsonExceptions.missingProperty("name", "name", reader),
        mediaSegmentType = mediaSegmentType as MediaXSegmentType
      )
    } else {
      // The synthetic default constructor fills in the parameters that were absent
      val localConstructor: Constructor<MediaXSubtitleAssetData> = this.constructorRef ?:
          MediaXSubtitleAssetData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          MediaXSegmentType::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments follow the looked-up signature: the three properties, the mask and a null
      // marker. With mediaSegmentType absent, mask0 stays -1, so the null passed for it is
      // replaced by subtitle.
      return localConstructor.newInstance(
        language ?: throw JsonExceptions.missingProperty("language", "language", reader),
        name ?: throw JsonExceptions.missingProperty("name", "name", reader),
        mediaSegmentType,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaXSubtitleAssetData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("mediaSegmentType")
    mediaSegmentTypeAdapter.toJson(writer, value_.mediaSegmentType)

    writer.endObject()
  }

  override fun toString(): String = ("GeneratedJsonAdapter(" + "MediaXSubtitleAssetData" + ")")
}
