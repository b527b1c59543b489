/*
 * Reads and writes ArticleEmbedResources with Moshi, using a nullable String adapter for title and
 * List adapters for resources and tags. fromJson gathers the known keys into local variables and
 * skips unknown ones. It then picks the plain constructor when tags was read, or a cached
 * reflective constructor taking a presence mask when it was not. toJson always writes title,
 * resources and tags in that order.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class ArticleEmbedResourcesJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleEmbedResources>() {
  /**
   * Key order fixes the selectName indexes: 0 is title, 1 is resources, 2 is tags.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "resources", "tags")
  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")
  private val resourcesAdapter: JsonAdapter<List<ArticleEmbedResource>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, ArticleEmbedResource::class.java),
      emptySet(), "resources")
  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "tags")

  @Volatile
  private var constructorRef: Constructor<ArticleEmbedResources>? = null

  override fun fromJson(reader: JsonReader): ArticleEmbedResources {
    var title: String? = null
    var resources: List<ArticleEmbedResource>? = null
    var tags: List<String>? = null
    // A cleared bit marks a parameter that was read; set bits fall back to the constructor defaults.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // title and resources treat JSON null and absence alike and stay null, while tags throws
        // on an explicit null.
        0 -> title = titleAdapter.fromJson(reader)
        1 -> resources = resourcesAdapter.fromJson(reader)
        2 -> {
          tags = tagsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
              "tags", "tags", reader)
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
    // Bit 2 is cleared only right after a non-null tags is assigned, so tags!! here cannot throw.
    if (mask == (1 shl 2).inv()) {
      return ArticleEmbedResources(
          title = title,
          resources = resources,
          tags = tags!!
      )
    }
    // With tags absent the mask stays -1, and the reflective constructor lets the class supply its
    // own tags value; the constructor is cached like in the component adapter.
    val localConstructor = constructorRef
        ?: ArticleEmbedResources::class.java.getDeclaredConstructor(
            String::class.java, List::class.java, List::class.java,
            Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
    return localConstructor.newInstance(title, resources, tags, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: ArticleEmbedResources?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("resources")
    resourcesAdapter.toJson(writer, value.resources)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  override fun toString(): String {
    return StringBuilder(43).append("GeneratedJsonAdapter(ArticleEmbedResources)").toString()
  }
}
