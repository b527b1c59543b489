/*
 * Reads and writes ArticleEmbedResourcesComponent with Moshi by handing type, data and refresh to
 * per-field adapters taken from the Moshi instance. fromJson gathers each known key into a local
 * variable and skips unknown ones. It then builds the object with the plain constructor when
 * refresh was read, or with a cached reflective constructor that takes a presence mask when it was
 * not. toJson writes the three fields back in a fixed order.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class ArticleEmbedResourcesComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleEmbedResourcesComponent>() {
  /**
   * Key order here fixes the indexes that selectName returns below: 0 is type, 1 is data, 2 is
   * refresh.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")
  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
  private val dataAdapter: JsonAdapter<ArticleEmbedResources> =
      moshi.adapter(ArticleEmbedResources::class.java, emptySet(), "data")
  private val refreshAdapter: JsonAdapter<Updates?> =
      moshi.adapter(Updates::class.java, emptySet(), "refresh")

  /**
   * Looked up on first use and kept for later calls; a race between threads only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleEmbedResourcesComponent>? = null

  override fun fromJson(reader: JsonReader): ArticleEmbedResourcesComponent {
    var type: String? = null
    var data: ArticleEmbedResources? = null
    var refresh: Updates? = null
    // A cleared bit marks a parameter that was read; set bits fall back to the constructor defaults.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins; an explicit
        // JSON null throws for type or data, while refresh may be null.
        0 -> type = typeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
        1 -> data = dataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_", "data", reader)
        2 -> {
          refresh = refreshAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 2, for refresh, is ever cleared: reading refresh turns -1 into -5, which equals (1
    // shl 2).inv(), so the plain constructor is used.
    if (mask == (1 shl 2).inv()) {
      return ArticleEmbedResourcesComponent(
          type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
          data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
          refresh = refresh
      )
    }
    // Here refresh was absent, so the mask stays -1 and the mask-taking constructor lets the class
    // supply refresh; type and data must still be present.
    val localConstructor = constructorRef
        ?: ArticleEmbedResourcesComponent::class.java.getDeclaredConstructor(
            String::class.java, ArticleEmbedResources::class.java, Updates::class.java,
            Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
    return localConstructor.newInstance(
        type ?: throw JsonExceptions.missingProperty("type", "type", reader),
        data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
        refresh,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ArticleEmbedResourcesComponent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("refresh")
    refreshAdapter.toJson(writer, value.refresh)
    writer.endObject()
  }

  override fun toString(): String {
    return StringBuilder(52).append("GeneratedJsonAdapter(ArticleEmbedResourcesComponent)").toString()
  }
}
