/*
 * Converts Article to and from JSON with Moshi. fromJson collects six keys into locals. It throws
 * when id, metadata or content is JSON null, and throws again after the object closes if any of
 * them never appeared. Only thumbnail is tracked in the mask (bit 5). A present thumbnail leads to
 * a direct constructor call; an absent one leads to a cached reflective default-argument
 * constructor. toJson writes all six keys in option order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleJsonAdapter(moshi: Moshi) : JsonAdapter<Article>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "subtitle",
      "metadata", "content", "thumbnail")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Serves both title and subtitle, which are both nullable strings.
   */
  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter(Metadata::class.java,
      emptySet(), "metadata")

  private val contentAdapter: JsonAdapter<ArticleContent> = moshi.adapter(ArticleContent::class.java,
      emptySet(), "content")

  private val thumbnailAdapter: JsonAdapter<Thumbnail?> = moshi.adapter(Thumbnail::class.java,
      emptySet(), "thumbnail")

  /**
   * Looked up on the first object without a thumbnail key and reused afterwards; concurrent first
   * reads may each perform the lookup.
   */
  @Volatile
  private var constructor: Constructor<Article>? = null

  /**
   * A capacity of 29 covers the 21-character prefix, the 7-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Article").append(')') }

  override fun fromJson(reader: JsonReader): Article {
    var id: String? = null
    var title: String? = null
    var subtitle: String? = null
    var metadata: Metadata? = null
    var content: ArticleContent? = null
    var thumbnail: Thumbnail? = null
    // Only bit 5 (thumbnail) is ever cleared, so the mask is either -1 or 0xffffffdf.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here with unexpectedNull; an absent key is caught later by
        // missingProperty, so the two cases raise different errors.
        0 -> id = idAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> title = titleAdapter.fromJson(reader)
        2 -> subtitle = titleAdapter.fromJson(reader)
        3 -> metadata = metadataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("metadata", "metadata", reader)
        4 -> content = contentAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("content", "content", reader)
        5 -> {
          thumbnail = thumbnailAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in the order id, metadata, content, so an object missing both id
    // and content reports id.
    if (mask0 == 0xffffffdf.toInt()) {
      return Article(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        subtitle = subtitle,
        metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        thumbnail = thumbnail
      )
    } else {
      val localConstructor: Constructor<Article> = this.constructor ?:
          Article::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Metadata::class.java, ArticleContent::class.java,
              Thumbnail::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructor = it }
      // The same required-field checks run before the reflective call; with bit 5 set, the
      // constructor applies thumbnail's default.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title,
          subtitle,
          metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
          content ?: throw Util.missingProperty("content", "content", reader), thumbnail, mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Article?) {
    // Nulls are rejected here; callers that need them must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    titleAdapter.toJson(writer, value.subtitle)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value.metadata)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.name("thumbnail")
    thumbnailAdapter.toJson(writer, value.thumbnail)
    writer.endObject()
  }
}
