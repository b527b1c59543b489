/*
 * Converts ArticleComponent.WebView to and from JSON with Moshi. fromJson reads nine string fields
 * through one nullable String adapter and reads tags through a list adapter. It records in a bit
 * mask whether tags and type appeared. When both appeared it calls the constructor directly;
 * otherwise it calls a default-argument constructor, found by reflection and cached. toJson writes
 * all ten properties in option order.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.raw.ArticleComponent.WebView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_WebViewJsonAdapter(moshi: Moshi) : JsonAdapter<WebView>() {
  /**
   * The index order matches the when branches in fromJson (8 is tags, 9 is type), so reordering
   * these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "id", "height", "width",
      "html", "url", "ratio", "plaintext", "tags", "type")

  /**
   * For every string field, a JSON null and an absent key both leave the field null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "tags")

  @Volatile
  private var constructor: Constructor<WebView>? = null

  /**
   * A capacity of 46 is the exact result length: 21 for the prefix, 24 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.WebView").append(')') }

  override fun fromJson(reader: JsonReader): WebView {
    var title: String? = null
    var id: String? = null
    var height: String? = null
    var width: String? = null
    var html: String? = null
    var url: String? = null
    var ratio: String? = null
    var plaintext: String? = null
    var tags: List<String>? = null
    var type: String? = null
    // All bits start set; bit 8 stands for tags and bit 9 for type.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> height = stringAdapter.fromJson(reader)
        3 -> width = stringAdapter.fromJson(reader)
        4 -> html = stringAdapter.fromJson(reader)
        5 -> url = stringAdapter.fromJson(reader)
        6 -> ratio = stringAdapter.fromJson(reader)
        7 -> plaintext = stringAdapter.fromJson(reader)
        8 -> {
          tags = tagsAdapter.fromJson(reader)
          // The bit is cleared even when tags is JSON null, so an explicit null counts as
          // supplied.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffcff is -1 with bits 8 and 9 cleared; a body holding only title leaves the mask at -1
    // and takes the reflective branch.
    if (mask0 == 0xfffffcff.toInt()) {
      return WebView(title, id, height, width, html, url, ratio, plaintext, tags, type)
    } else {
      val localConstructor: Constructor<WebView> = this.constructor ?:
          WebView::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, List::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructor = it }
      // Bits that are still set tell the constructor which parameters to take from their defaults;
      // null fills the marker slot.
      return localConstructor.newInstance(title, id, height, width, html, url, ratio, plaintext,
          tags, type, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: WebView?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("height")
    stringAdapter.toJson(writer, value.height)
    writer.name("width")
    stringAdapter.toJson(writer, value.width)
    writer.name("html")
    stringAdapter.toJson(writer, value.html)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("ratio")
    stringAdapter.toJson(writer, value.ratio)
    writer.name("plaintext")
    // The JSON key is lowercase plaintext, while the property is plainText.
    stringAdapter.toJson(writer, value.plainText)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
