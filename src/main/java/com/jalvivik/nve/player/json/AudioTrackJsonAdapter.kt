/*
 * Reads and writes AudioTrack through Moshi, mapping "name" to label and the snake_case keys to
 * the flag properties. Decoding records in a bitmask which of the nine keys appeared. When all
 * nine appear, the normal constructor is called. Otherwise the Kotlin default-argument constructor
 * is found by reflection, cached, and given the mask, so absent properties take their declared
 * defaults.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullValueErrors
import java.lang.reflect.Constructor

internal class AudioTrackJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AudioTrack>() {

  /**
   * Each key's position here is the index selectName returns and the mask bit it clears, so the
   * order must stay in step with the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "codec",
      "name",
      "channels",
      "language",
      "auto_select",
      "is_default",
      "characteristics",
      "is_descriptive_audio"
      )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "codec")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "autoSelect")

  /**
   * Holds the default-argument constructor, filled on the first decode that lacks a key; it is
   * volatile so other threads see it once it is set.
   */
  @Volatile
  private var constructorRef: Constructor<AudioTrack>? = null

  override fun fromJson(reader: JsonReader): AudioTrack {
    var id: Int? = 0
    var codec: String? = null
    var label: String? = null
    var channels: String? = null
    var language: String? = null
    var autoSelect: Boolean? = false
    var default: Boolean? = false
    var characteristics: String? = null
    var descriptiveAudio: Boolean? = false

    reader.beginObject()
    // All bits start set and reading key i clears bit i, so any low bit still set marks a property
    // that was absent.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> {
            // An explicit JSON null throws here rather than falling back to the property's
            // default.
            id = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id",
                reader)
            mask = mask and 1.inv()
          }
          1 -> {
            codec = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("codec",
                "codec", reader)
            mask = mask and (1 shl 1).inv()
          }
          2 -> {
            label = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("label",
                "name", reader)
            mask = mask and (1 shl 2).inv()
          }
          3 -> {
            channels = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("channels",
                "channels", reader)
            mask = mask and (1 shl 3).inv()
          }
          4 -> {
            language = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("language",
                "language", reader)
            mask = mask and (1 shl 4).inv()
          }
          5 -> {
            autoSelect = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("autoSelect",
                "auto_select", reader)
            mask = mask and (1 shl 5).inv()
          }
          6 -> {
            default = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("default",
                "is_default", reader)
            mask = mask and (1 shl 6).inv()
          }
          7 -> {
            characteristics = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("characteristics",
                "characteristics", reader)
            mask = mask and (1 shl 7).inv()
          }
          8 -> {
            descriptiveAudio = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("descriptiveAudio",
                "is_descriptive_audio", reader)
            mask = mask and (1 shl 8).inv()
          }
        -1 -> {
          // Keys outside the nine are dropped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 is -1 with the low nine bits cleared, which holds only when every key appeared,
    // so every local is non-null here. For example, if only "id" and "codec" are present, bits 2
    // to 8 stay set and the reflective path fills label through descriptiveAudio from their
    // defaults.
    return if (mask == 0xfffffe00.toInt()) {
      AudioTrack(
          id = id!!,
          codec = codec!!,
          label = label!!,
          channels = channels!!,
          language = language!!,
          autoSelect = autoSelect!!,
          default = default!!,
          characteristics = characteristics!!,
          descriptiveAudio = descriptiveAudio!!
      )
    } else {
      // Two threads may both miss the cache and look the constructor up; either result is the same
      // constructor, and the last write stays.
      val localConstructor: Constructor<AudioTrack> = this.constructorRef ?:
          AudioTrack::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          String::class.java,
          String::class.java, String::class.java, Boolean::class.java, Boolean::class.java,
          String::class.java,
          Boolean::class.java, Int::class.java, JsonExceptions.DefaultConstructorMarker) .also {
              this.constructorRef = it }
      // The nine values are followed by the mask and a null marker, as the default-argument
      // constructor expects.
      localConstructor.newInstance(
          id,
          codec,
          label,
          channels,
          language,
          autoSelect,
          default,
          characteristics,
          descriptiveAudio,
          mask,
          null
      )
    }
  }

  /**
   * All nine keys are always written in this fixed order, with label under "name", matching the
   * keys fromJson reads.
   */
  override fun toJson(writer: JsonWriter, value: AudioTrack?) {
    if (value == null) {
      NullValueErrors.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("codec")
    stringAdapter.toJson(writer, value.codec)
    writer.name("name")
    stringAdapter.toJson(writer, value.label)
    writer.name("channels")
    stringAdapter.toJson(writer, value.channels)
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.name("auto_select")
    booleanAdapter.toJson(writer, value.autoSelect)
    writer.name("is_default")
    booleanAdapter.toJson(writer, value.default)
    writer.name("characteristics")
    stringAdapter.toJson(writer, value.characteristics)
    writer.name("is_descriptive_audio")
    booleanAdapter.toJson(writer, value.descriptiveAudio)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("AudioTrack").append(')')
  }
}
