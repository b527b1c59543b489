/*
 * Converts NodeBanner values to and from JSON objects with Moshi, delegating each property to a
 * child adapter that is obtained once from the Moshi instance when this adapter is built. fromJson
 * walks the object's keys, fills one local per property and builds the banner only after the
 * closing brace is consumed, so a key absent from the JSON leaves its property null. toJson writes
 * the same seven names in a fixed order. Each name's position in the options table is the branch
 * number fromJson uses, so the two must change together.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.componentfeed.AvailabilityBadge
import com.evtetec.api.unison.raw.componentfeed.ImageGroup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NodeBannerJsonAdapter(moshi: Moshi) : JsonAdapter<NodeBanner>() {
  /**
   * The index in this list is what selectName returns, e.g. "tags" yields 3; reordering names here
   * without reordering the when branches would send values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("primaryText", "secondaryText",
      "actions", "tags", "images", "imagePlacement", "icon")

  /**
   * One string adapter serves primaryText, secondaryText and imagePlacement.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "primaryText")

  private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java,
      emptySet(), "actions")

  private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  private val imagesAdapter: JsonAdapter<ImageGroup?> = moshi.adapter(ImageGroup::class.java,
      emptySet(), "images")

  private val iconAdapter: JsonAdapter<AvailabilityBadge?> =
      moshi.adapter(AvailabilityBadge::class.java, emptySet(), "icon")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): NodeBanner {
    var primaryText: String? = null
    var secondaryText: String? = null
    var actions: Actions? = null
    var tags: List<String>? = null
    var images: ImageGroup? = null
    var imagePlacement: String? = null
    var icon: AvailabilityBadge? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          primaryText = stringAdapter.fromJson(reader)
        }
        1 -> {
          secondaryText = stringAdapter.fromJson(reader)
        }
        2 -> {
          actions = actionsAdapter.fromJson(reader)
        }
        3 -> {
          tags = tagsAdapter.fromJson(reader)
        }
        4 -> {
          images = imagesAdapter.fromJson(reader)
        }
        5 -> {
          imagePlacement = stringAdapter.fromJson(reader)
        }
        6 -> {
          icon = iconAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every NodeBanner property is nullable, so no null or missing-property checks run before
    // construction.
    return NodeBanner(
        primaryText = primaryText,
        secondaryText = secondaryText,
        actions = actions,
        tags = tags,
        images = images,
        imagePlacement = imagePlacement,
        icon = icon
    )
  }

  override fun toJson(writer: JsonWriter, value: NodeBanner?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primaryText")
    stringAdapter.toJson(writer, value.primaryText)
    writer.name("secondaryText")
    stringAdapter.toJson(writer, value.secondaryText)
    writer.name("actions")
    actionsAdapter.toJson(writer, value.actions)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.name("images")
    imagesAdapter.toJson(writer, value.images)
    writer.name("imagePlacement")
    stringAdapter.toJson(writer, value.imagePlacement)
    writer.name("icon")
    iconAdapter.toJson(writer, value.icon)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 32 is the exact result length: 21 prefix characters, 10 for the class name and the
    // closing parenthesis.
    return (StringBuilder(32)).append("GeneratedJsonAdapter(").append("NodeBanner").append(')')
        .toString()
  }
}
