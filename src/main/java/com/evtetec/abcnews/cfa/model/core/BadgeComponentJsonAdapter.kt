/*
 * Converts BadgeComponent to and from JSON objects with the keys "type", "data" and "refresh",
 * using a Moshi child adapter for each value. While reading, a bit mask records whether "refresh"
 * appeared, and the mask picks between the plain constructor and Kotlin's default-argument
 * constructor. Type and data are required in both paths. Writing emits all three keys in a fixed
 * order.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BadgeComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BadgeComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val badgeAdapter: JsonAdapter<Badge> = moshi.adapter<Badge>(Badge::class.java,
      emptySet(), "data")

  private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter<Updates?>(Updates::class.java,
      emptySet(), "refresh")

  @Volatile
  private var constructor: Constructor<BadgeComponent>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BadgeComponent)"

  override fun fromJson(reader: JsonReader): BadgeComponent {
    var type0: String? = null
    var data_0: Badge? = null
    var refresh1: Updates? = null
    // -1 has every bit set. Bit 2 (value 4) belongs to refresh, parameter index 2, the only
    // parameter here with a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> data_0 = badgeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        2 -> {
          // refresh
          refresh1 = updatesAdapter.fromJson(reader)
          // -1 and -5 gives -5, which marks refresh as supplied, even when the JSON value was
          // null.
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
    // Only -5 is possible when refresh was read, and in that case the reflection path is skipped.
    if (mask0 == -5) {
      return BadgeComponent(
          type = type0 ?: throw Util.missingProperty("type", "type", reader),
          data = data_0 ?: throw Util.missingProperty("data_", "data", reader),
          refresh = refresh1)
    }
    // Reached when "refresh" was absent. Bit 2 is still set, so Kotlin applies the default and
    // refresh becomes null.
    val localConstructor: Constructor<BadgeComponent> =
        this.constructor ?: BadgeComponent::class.java.getDeclaredConstructor(String::class.java,
            Badge::class.java, Updates::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
    return localConstructor.newInstance(
        type0 ?: throw Util.missingProperty("type", "type", reader),
        data_0 ?: throw Util.missingProperty("data_", "data", reader),
        refresh1,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: BadgeComponent?) {
    // A null value is not written as JSON null. It raises an exception, so the adapter must be
    // wrapped to allow null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    badgeAdapter.toJson(writer, value.data)
    writer.name("refresh")
    updatesAdapter.toJson(writer, value.refresh)
    writer.endObject()
  }
}
