/*
 * Reads and writes PlaylistEntry JSON objects, giving each field to a Moshi adapter for its type;
 * one String adapter is shared by title, duration, published and mediaRatio. fromJson collects
 * values in one pass and records in bitCache whether tags was read. It then calls either the plain
 * constructor or Kotlin's defaults constructor, which fills tags with an empty list. The reflected
 * constructor is looked up the first time it is needed and cached in constructorRef.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

@Suppress("DEPRECATION")
class PlaylistEntryJsonAdapter(moshi: Moshi) : JsonAdapter<PlaylistEntry>() {

  /**
   * The indices 0 to 7 that selectName returns follow this order and must match the when branches
   * in fromJson.
   */
  private val options = JsonReader.Options.of("title", "thumbnail", "duration", "published",
      "content", "mediaRatio", "actions", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val thumbnailAdapter: JsonAdapter<Thumbnail> = moshi.adapter(Thumbnail::class.java,
      emptySet(), "thumbnail")

  private val contentAdapter: JsonAdapter<Content> = moshi.adapter(Content::class.java,
      emptySet(), "content")

  private val actionsAdapter: JsonAdapter<Actions> = moshi.adapter(Actions::class.java, emptySet(),
      "actions")

  /**
   * Built from a parameterized List<String> type, so each element is read through a String adapter
   * rather than as an untyped value.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
    moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "tags")

  @Volatile
  private var constructorRef: Constructor<PlaylistEntry>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(PlaylistEntry)"
  }

  override fun fromJson(reader: JsonReader): PlaylistEntry {
    var actions: Actions? = null
    var title: String? = null
    var thumbnail: Thumbnail? = null
    var tags: List<String>? = null
    var content: Content? = null
    var mediaRatio: String? = null
    var duration: String? = null
    // tags is parameter 7, so bit 7 (0x80) of this mask decides whether it takes its default;
    // starting at -1 means that bit is set.
    var bitCache = -1
    var published: String? = null

    reader.beginObject()

    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Every field except tags is nullable, so a JSON null is stored here without a check.
        0 -> title = stringAdapter.fromJson(reader)
        1 -> thumbnail = thumbnailAdapter.fromJson(reader)
        2 -> duration = stringAdapter.fromJson(reader)
        3 -> published = stringAdapter.fromJson(reader)
        4 -> content = contentAdapter.fromJson(reader)
        5 -> mediaRatio = stringAdapter.fromJson(reader)
        6 -> actions = actionsAdapter.fromJson(reader)
        7 -> {
          tags = listOfStringAdapter.fromJson(reader)

          // tags cannot be null in the model, so an explicit JSON null is rejected instead of
          // falling back to the empty list.
          if (tags == null) {
            throw JsonExceptions.unexpectedNull("tags", "tags", reader)
          }

          // Clear the bit of the defaulted "tags" parameter once it was read
          bitCache = bitCache and 0xffffff7f.toInt()
        }
      }
    }

    reader.endObject()

    // 0xffffff7f means tags was read and is non-null, so the cast holds and the direct constructor
    // is used; in every other case bitCache is still -1.
    if (bitCache == 0xffffff7f.toInt()) {
      return PlaylistEntry(title, thumbnail, duration, published, content, mediaRatio, actions,
          tags as List<String>)
    }

    // A defaulted parameter is missing: go through the synthetic defaults constructor
    val constructor = this.constructorRef

    return if (constructor == null) {
      // The signature is the eight fields followed by the Int mask and the marker type that
      // Kotlin's defaults constructor takes.
      val localConstructor = PlaylistEntry::class.java.getDeclaredConstructor(String::class.java,
          Thumbnail::class.java, String::class.java, String::class.java, Content::class.java,
          String::class.java, Actions::class.java, List::class.java, Int::class.javaPrimitiveType,
          JsonExceptions.defaultConstructorMarker).also {
        this.constructorRef = it
      }

      // Example: an object without tags keeps bitCache at -1, so bit 7 is set and the passed null
      // for tags is replaced by emptyList(); since tags is the only parameter with a default, the
      // other fields keep the values passed.
      localConstructor.newInstance(title, thumbnail, duration, published, content, mediaRatio,
          actions, tags, bitCache, null)
    } else {
      constructor.newInstance(title, thumbnail, duration, published, content, mediaRatio, actions,
          tags, bitCache, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlaylistEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in declaration order, and null fields are handed to their adapters rather
    // than skipped here.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("thumbnail")
    thumbnailAdapter.toJson(writer, value_.thumbnail)
    writer.name("duration")
    stringAdapter.toJson(writer, value_.duration)
    writer.name("published")
    stringAdapter.toJson(writer, value_.published)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.name("mediaRatio")
    stringAdapter.toJson(writer, value_.mediaRatio)
    writer.name("actions")
    actionsAdapter.toJson(writer, value_.actions)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }
}
