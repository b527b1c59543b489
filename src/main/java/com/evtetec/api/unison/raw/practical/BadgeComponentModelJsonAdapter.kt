/*
 * Converts BadgeComponentModel to and from a JSON object with "badge" and "accessibilityTitle"
 * keys, handing each value to an adapter taken from the given Moshi. While reading, an int mask
 * records whether "badge" appeared. If it did, the model is built with a direct constructor call.
 * If not, a cached constructor found by reflection receives the mask, so the model's default for
 * badge is applied.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.Badge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class BadgeComponentModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BadgeComponentModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("badge", "accessibilityTitle")

  private val badgeAdapter: JsonAdapter<Badge> = moshi.adapter(Badge::class.java, emptySet(),
      "badge")

  private val accessibilityTitleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "accessibilityTitle")

  /**
   * Volatile so a constructor stored by one thread is seen by others; racing first calls may each
   * do the lookup, and whichever result is stored works.
   */
  @Volatile
  private var constructorCache: Constructor<BadgeComponentModel>? = null

  override fun fromJson(reader: JsonReader): BadgeComponentModel? {
    var badge: Badge? = null
    var accessibilityTitle: String? = null
    // Starts with every bit set, and only bit 0 (badge) is ever cleared. Example:
    // {"accessibilityTitle":"x"} leaves mask at -1, so the reflective path runs. {"badge":null}
    // clears bit 0 and takes the direct path with an explicit null.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          badge = badgeAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          accessibilityTitle = accessibilityTitleAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    if (mask == 0xfffffffe.toInt()) {
      return BadgeComponentModel(
          badge = badge,
          accessibilityTitle = accessibilityTitle
      )
    }
    val localConstructor: Constructor<BadgeComponentModel>? = this.constructorCache
    val constructorToUse: Constructor<BadgeComponentModel> =
        localConstructor ?: BadgeComponentModel::class.java.getDeclaredConstructor(Badge::class.java,
        String::class.java, Integer.TYPE, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
    }
    return constructorToUse.newInstance(
        badge,
        accessibilityTitle,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: BadgeComponentModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("badge")
    badgeAdapter.toJson(writer, value_.badge)
    writer.name("accessibilityTitle")
    accessibilityTitleAdapter.toJson(writer, value_.accessibilityTitle)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BadgeComponentModel").append(')')
  }
}
