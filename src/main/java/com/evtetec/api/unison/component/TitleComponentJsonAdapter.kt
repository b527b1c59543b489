/*
 * Reads and writes TitleComponent as a JSON object with type, data and refresh, where data goes
 * through the Title adapter that Moshi returns. fromJson requires type and data and treats refresh
 * as optional. mask0 then chooses between the plain constructor and a cached reflective one, which
 * applies the Kotlin default for refresh when the key was absent.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [TitleComponent].
 */
class TitleComponentJsonAdapter(moshi: Moshi) : JsonAdapter<TitleComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val typeAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val dataAdapter: JsonAdapter<Title> =
      moshi.adapter(Title::class.java, emptySet(), "data")

  private val refreshAdapter: JsonAdapter<Updates?> =
      moshi.adapter(Updates::class.java, emptySet(), "refresh")

  @Volatile
  private var constructorCache: Constructor<TitleComponent>? = null

  override fun fromJson(reader: JsonReader): TitleComponent {
    // Stays -1 unless a refresh key is read, which clears the bit with value 4 and makes it -5.
    var mask0 = -1
    var type: String? = null
    var data: Title? = null
    var refresh: Updates? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
            "type", "type", reader)

        1 -> {
          data = dataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
              "data_", "data", reader)
        }

        2 -> {
          // A JSON null here is accepted and still counts as present, so the default is not used.
          refresh = refreshAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -5 means refresh appeared, so every constructor argument is known and the default-applying
    // constructor is not needed.
    return if (mask0 == -5) {

      @Suppress("UNCHECKED_CAST")   // Will not be null
      type ?: throw JsonExceptions.missingProperty("type", "type", reader)
      @Suppress("UNCHECKED_CAST")   // Will not be null
      data ?: throw JsonExceptions.missingProperty("data_", "data", reader)

      TitleComponent(
          type = type,
          data = data,
          refresh = refresh
      )
    } else {

      // The constructor signature is the three values, an int whose set bits pick defaults, and a
      // marker. With mask -1, refresh takes its default of null.
      val constructor = constructorCache ?: TitleComponent::class.java.getDeclaredConstructor(
          String::class.java,
          Title::class.java, Updates::class.java, Int::class.javaPrimitiveType,
          JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorCache = it }
      @Suppress("UNCHECKED_CAST")   // Will not be null
      constructor.newInstance(
          type ?: throw JsonExceptions.missingProperty("type", "type", reader),
          data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
          refresh,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TitleComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("refresh")
    refreshAdapter.toJson(writer, value_.refresh)
    writer.endObject()
  }

  /**
   * A capacity of 36 equals 21 prefix characters, 14 for the name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("TitleComponent").append(')')
  }
}
