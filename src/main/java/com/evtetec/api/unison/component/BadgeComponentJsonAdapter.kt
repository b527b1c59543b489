/*
 * Converts BadgeComponent to and from a JSON object keyed type, data and refresh, using one Moshi
 * adapter per property. Only refresh has a default, so fromJson tracks its presence in a single
 * mask bit. It then chooses between the plain constructor and a cached Kotlin defaults
 * constructor; toJson names the three keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.BadgeComponentModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class BadgeComponentJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<BadgeComponentModel> =
      moshi.adapter(BadgeComponentModel::class.java, emptySet(), "data")

  private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java,
      emptySet(), "refresh")

  @Volatile
  private var constructorCache: Constructor<BadgeComponent>? = null

  override fun fromJson(reader: JsonReader): BadgeComponent {
    var type: String? = null
    var data: BadgeComponentModel? = null
    var refresh: Updates? = null
    // Bit 2 is cleared once refresh is read, even as an explicit null; type and data have no bits
    // because they have no defaults.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys outside options are skipped together with their values, so extra fields do not
          // fail the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = typeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
        }
        1 -> {
          data = dataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_", "data", reader)
        }
        2 -> {
          refresh = refreshAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 with only bit 2 cleared, meaning refresh was present, so every argument is
    // known.
    if (mask == 0xfffffffb.toInt()) {
      return BadgeComponent(
        type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
        data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
        refresh = refresh
      )
    } else {
      // The lookup signature is the three property types plus the Int mask and marker that Kotlin
      // adds for default arguments.
      val localConstructor: Constructor<BadgeComponent> = this.constructorCache ?:
          BadgeComponent::class.java.getDeclaredConstructor(String::class.java,
          BadgeComponentModel::class.java, Updates::class.java, Int::class.javaPrimitiveType,
          JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // Here refresh was absent: mask stays -1, its set bit 2 makes the constructor use the
      // default for refresh, and the trailing null fills the marker slot.
      return localConstructor.newInstance(
          type ?: throw JsonExceptions.missingProperty("type", "type", reader),
          data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
          refresh,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BadgeComponent?) {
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
   * 36 is 21 for the prefix, 14 for BadgeComponent and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BadgeComponent").append(')') }
}
