/*
 * Reads and writes AvailabilityBadge as a JSON object with Moshi. The icon and title keys go
 * through one shared String adapter, and any other key is skipped. Both properties are nullable
 * and have no defaults, so a missing key just leaves the property null.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Moshi [JsonAdapter] implementation for [AvailabilityBadge].
 */
public class AvailabilityBadgeJsonAdapter(moshi: Moshi) : JsonAdapter<AvailabilityBadge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "title")

  /**
   * This single adapter reads and writes both icon and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  public override fun fromJson(reader: JsonReader): AvailabilityBadge {
    var icon: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> icon = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Neither property has a default, so no bit mask or reflective constructor is needed and the
    // constructor is called directly.
    return AvailabilityBadge(
        icon = icon,
        title = title
    )
  }

  /**
   * A null badge is rejected; wrapping the adapter in nullSafe allows null. The output always
   * contains both keys, even when their values are null.
   */
  public override fun toJson(writer: JsonWriter, value_: AvailabilityBadge?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AvailabilityBadge").append(')') }
}
