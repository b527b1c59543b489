/*
 * Converts AdaptivePodcastComponent to and from a JSON object keyed type, data, refresh and tags,
 * each value handled by its own Moshi adapter. fromJson records in a bit mask which defaulted keys
 * appeared. It uses the plain constructor when both did, and otherwise a cached Kotlin defaults
 * constructor. toJson names the four keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.AdaptivePodcastCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class AdaptivePodcastComponentJsonAdapter(moshi: Moshi) : JsonAdapter<AdaptivePodcastComponent>() {
  /**
   * selectName returns the position in this list (0 type, 1 data, 2 refresh, 3 tags), or -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags"
      )

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<AdaptivePodcastCard> =
      moshi.adapter(AdaptivePodcastCard::class.java, emptySet(), "data")

  private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, emptySet(),
      "refresh")

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "tags")

  /**
   * Found lazily for the first object missing a defaulted key; two threads racing may both look it
   * up, and either result is kept.
   */
  @Volatile
  private var constructorCache: Constructor<AdaptivePodcastComponent>? = null

  override fun fromJson(reader: JsonReader): AdaptivePodcastComponent {
    var type: String? = null
    var data: AdaptivePodcastCard? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    // Starts with all bits set; bit 2 (refresh) and bit 3 (tags) are cleared when those keys
    // appear, and a bit still set means use the default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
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
        3 -> {
          // Unlike refresh, a null tags value throws instead of falling back to the empty-list
          // default.
          tags = tagsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("tags", "tags", reader)
          mask = mask and (1 shl 3).inv()
        }
      }
    }
    reader.endObject()
    // Equals -1 with bits 2 and 3 cleared, so both refresh and tags were present, tags is
    // non-null, and the plain constructor is enough; a missing type or data throws in either
    // branch.
    if (mask == 0xfffffff3.toInt()) {
      return AdaptivePodcastComponent(
        type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
        data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
        refresh = refresh,
        tags = tags!!
      )
    } else {
      val localConstructor: Constructor<AdaptivePodcastComponent> = this.constructorCache ?:
          AdaptivePodcastComponent::class.java.getDeclaredConstructor(String::class.java,
          AdaptivePodcastCard::class.java, Updates::class.java, List::class.java, Int::class.javaPrimitiveType,
          JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // Example: with only type and data in the JSON, mask stays -1; bits 2 and 3 are set, so
      // refresh and tags (passed as null) get null and the empty list.
      return localConstructor.newInstance(
          type ?: throw JsonExceptions.missingProperty("type", "type", reader),
          data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
          refresh,
          tags,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdaptivePodcastComponent?) {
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
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  /**
   * Capacity 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AdaptivePodcastComponent").append(')') }
}
