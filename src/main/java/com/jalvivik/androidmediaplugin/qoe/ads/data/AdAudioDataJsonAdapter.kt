/*
 * Converts AdAudioData to and from JSON with Moshi. fromJson walks the object once and fills one
 * nullable local per field, chosen by the index that selectName returns. It then builds the data
 * class and fails on any field that is still unset. toJson writes all four fields in a fixed
 * order. The int and string adapters are looked up once per adapter instance and reused on every
 * call.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

public class AdAudioDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdAudioData>() {
  /**
   * Positions here are the indexes selectName returns, so the order must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("playlistAudioChannels",
      "playlistAudioCodec",
      "playlistAudioLanguage",
      "playlistAudioName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "playlistAudioChannels")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "playlistAudioCodec")

  /**
   * The capacity 33 is the exact length of the appended text.
   */
  public override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(AdAudioData)")
  }


  public override fun fromJson(reader: JsonReader): AdAudioData {
        var channels: Int? = null
        var codec: String? = null
        var language: String? = null
        var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A later duplicate key overwrites the earlier value; an explicit JSON null throws
      // unexpectedNull right away.
      when (reader.selectName(options)) {
        0 -> {
          channels = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playlistAudioChannels",
              "playlistAudioChannels", reader)
        }
        1 -> {
          codec = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playlistAudioCodec",
              "playlistAudioCodec", reader)
        }
        2 -> {
          language = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playlistAudioLanguage",
              "playlistAudioLanguage", reader)
        }
        3 -> {
          name = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playlistAudioName",
              "playlistAudioName", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Pairs with the skipName above: the unknown key's value, whatever its type, is
          // discarded so parsing continues at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject, so a missing field is reported only once the whole object has been
    // read; an object without playlistAudioName, for example, throws missingProperty for that
    // field.
    return AdAudioData(
        playlistAudioChannels = channels ?: throw JsonExceptions.missingProperty("playlistAudioChannels", "playlistAudioChannels", reader),
        playlistAudioCodec = codec ?: throw JsonExceptions.missingProperty("playlistAudioCodec", "playlistAudioCodec", reader),
        playlistAudioLanguage = language ?: throw JsonExceptions.missingProperty("playlistAudioLanguage", "playlistAudioLanguage", reader),
        playlistAudioName = name ?: throw JsonExceptions.missingProperty("playlistAudioName", "playlistAudioName", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AdAudioData?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("playlistAudioChannels")
    intAdapter.toJson(writer, value.playlistAudioChannels)
    writer.name("playlistAudioCodec")
    stringAdapter.toJson(writer, value.playlistAudioCodec)
    writer.name("playlistAudioLanguage")
    stringAdapter.toJson(writer, value.playlistAudioLanguage)
    writer.name("playlistAudioName")
    stringAdapter.toJson(writer, value.playlistAudioName)
    writer.endObject()
  }
}
