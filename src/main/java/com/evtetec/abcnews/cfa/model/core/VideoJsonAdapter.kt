/*
 * Converts Video to and from a JSON object, reading keys in any order and skipping unknown ones.
 * id and content must be present and non-null, and every other field is null when absent. Video
 * declares no default values, so fromJson always builds it through the primary constructor, with
 * no bit mask or reflection.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Container
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import unnamed.NullChecks

public class VideoJsonAdapter internal constructor(moshi: Moshi) : JsonAdapter<Video>() {
  /**
   * Indices follow this order, id 0 through thumbnail 8, and the when branches depend on it. JSON
   * uses mediaRatio where the property is mediaAspectRatio.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "content", "mediaRatio", "container", "actions", "overrideTitle", "playlist", "primaryText", "thumbnail")
  private val stringAdapter =
      moshi.adapter<String>(String::class.java, emptySet(), "id")
  private val contentReferenceAdapter =
      moshi.adapter<ContentReference>(ContentReference::class.java, emptySet(), "content")
  /**
   * Same type as stringAdapter; id stays non-null because fromJson throws on null, not because of
   * the adapter. Shared by mediaAspectRatio, overrideTitle and primaryText.
   */
  private val nullableStringAdapter =
      moshi.adapter<String>(String::class.java, emptySet(), "mediaAspectRatio")
  private val nullableContainerAdapter =
      moshi.adapter<Container>(Container::class.java, emptySet(), "container")
  private val nullableActionsAdapter =
      moshi.adapter<Actions>(Actions::class.java, emptySet(), "actions")
  private val nullableListOfContentReferenceAdapter =
      moshi.adapter<List<ContentReference>?>(Types.newParameterizedType(List::class.java, ContentReference::class.java), emptySet(), "playlist")
  private val nullableThumbnailAdapter =
      moshi.adapter<Thumbnail>(Thumbnail::class.java, emptySet(), "thumbnail")

  public override fun fromJson(reader: JsonReader): Video {
    reader.beginObject()
    var id: String? = null
    var content: ContentReference? = null
    var mediaAspectRatio: String? = null
    var container: Container? = null
    var actions: Actions? = null
    var overrideTitle: String? = null
    var playlist: List<ContentReference>? = null
    var primaryText: String? = null
    var thumbnail: Thumbnail? = null

    // A key that appears twice overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for id throws unexpectedNull at once. An absent id is reported only
          // after the whole object is read.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          content = contentReferenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
        }
        2 -> mediaAspectRatio = nullableStringAdapter.fromJson(reader)
        3 -> container = nullableContainerAdapter.fromJson(reader)
        4 -> actions = nullableActionsAdapter.fromJson(reader)
        5 -> overrideTitle = nullableStringAdapter.fromJson(reader)
        6 -> playlist = nullableListOfContentReferenceAdapter.fromJson(reader)
        7 -> primaryText = nullableStringAdapter.fromJson(reader)
        8 -> thumbnail = nullableThumbnailAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A missing id or content throws missingProperty. id is checked first, so an object lacking
    // both reports id.
    return Video(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        mediaAspectRatio = mediaAspectRatio,
        container = container,
        actions = actions,
        overrideTitle = overrideTitle,
        playlist = playlist,
        primaryText = primaryText,
        thumbnail = thumbnail
    )
  }

  /**
   * Emits all nine keys in a fixed order and writes mediaAspectRatio under mediaRatio, matching
   * the key fromJson reads. Null fields are handed to the writer like any other value.
   */
  public override fun toJson(writer: JsonWriter, value_: Video?) {
    if (value_ == null) {
      NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("content")
    contentReferenceAdapter.toJson(writer, value_.content)
    writer.name("mediaRatio")
    nullableStringAdapter.toJson(writer, value_.mediaAspectRatio)
    writer.name("container")
    nullableContainerAdapter.toJson(writer, value_.container)
    writer.name("actions")
    nullableActionsAdapter.toJson(writer, value_.actions)
    writer.name("overrideTitle")
    nullableStringAdapter.toJson(writer, value_.overrideTitle)
    writer.name("playlist")
    nullableListOfContentReferenceAdapter.toJson(writer, value_.playlist)
    writer.name("primaryText")
    nullableStringAdapter.toJson(writer, value_.primaryText)
    writer.name("thumbnail")
    nullableThumbnailAdapter.toJson(writer, value_.thumbnail)
    writer.endObject()
  }

  /**
   * 27 is the exact length of GeneratedJsonAdapter(Video): 20 plus 7 characters.
   */
  public override fun toString(): String = StringBuilder(27).run {
    append("GeneratedJsonAdapter")
    append("(Video)")
    toString()
  }
}
