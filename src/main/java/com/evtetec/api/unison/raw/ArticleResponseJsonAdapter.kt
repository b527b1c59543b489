/*
 * Converts ArticleResponse to and from JSON with Moshi. article is required: a JSON null throws
 * unexpectedNull, and a missing key throws missingProperty. associated rejects JSON null, while
 * authorization accepts it; reading either one clears its mask bit. When both are present the
 * constructor is called directly. Otherwise a cached reflective default-argument constructor fills
 * the absent ones with Associated() or null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("article", "associated",
      "authorization")

  private val articleAdapter: JsonAdapter<Article> = moshi.adapter(Article::class.java, emptySet(),
      "article")

  private val associatedAdapter: JsonAdapter<Associated> = moshi.adapter(Associated::class.java,
      emptySet(), "associated")

  private val authorizationAdapter: JsonAdapter<ContentAuthorization?> =
      moshi.adapter(ContentAuthorization::class.java, emptySet(), "authorization")

  @Volatile
  private var constructor: Constructor<ArticleResponse>? = null

  /**
   * A capacity of 37 covers the 21-character prefix, the 15-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ArticleResponse").append(')') }

  override fun fromJson(reader: JsonReader): ArticleResponse {
    var article: Article? = null
    var associated: Associated? = null
    var authorization: ContentAuthorization? = null
    // Bit 1 marks associated and bit 2 marks authorization; article has no bit because it has no
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> article = articleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("article", "article", reader)
        1 -> {
          associated = associatedAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("associated", "associated", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          authorization = authorizationAdapter.fromJson(reader)
          // The bit is cleared even when authorization is JSON null, so an explicit null is passed
          // instead of the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared. The cast to Associated holds because bit 1 is
    // cleared only after a non-null value is assigned.
    if (mask0 == 0xfffffff9.toInt()) {
      return ArticleResponse(
        article = article ?: throw Util.missingProperty("article", "article", reader),
        associated = associated as Associated,
        authorization = authorization
      )
    } else {
      val localConstructor: Constructor<ArticleResponse> = this.constructor ?:
          ArticleResponse::class.java.getDeclaredConstructor(Article::class.java, Associated::class.java,
              ContentAuthorization::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
      // For example, a body with article and authorization but no associated leaves the mask at
      // 0xfffffffb, so bit 1 stays set and the constructor substitutes Associated().
      return localConstructor.newInstance(
          article ?: throw Util.missingProperty("article", "article", reader),
          associated, authorization, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ArticleResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article")
    articleAdapter.toJson(writer, value.article)
    writer.name("associated")
    associatedAdapter.toJson(writer, value.associated)
    writer.name("authorization")
    authorizationAdapter.toJson(writer, value.authorization)
    writer.endObject()
  }
}
