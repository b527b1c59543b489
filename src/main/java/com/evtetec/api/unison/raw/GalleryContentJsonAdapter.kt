/*
 * Converts a GalleryContent to and from a JSON object. cover, id and metadata are required: a null
 * value for any of them fails as soon as it is read, and an absent one fails after the object
 * closes. entities and title may be missing or null. Each property has its own delegate adapter,
 * taken from Moshi when this adapter is built. Parsing of Cover, Entity and Metadata is left
 * entirely to those delegates.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

internal class GalleryContentJsonAdapter(moshi: Moshi) : JsonAdapter<GalleryContent>() {
  private val names: JsonReader.Options = JsonReader.Options.of("cover", "entities", "id",
      "metadata", "title")

  private val coverAdapter: JsonAdapter<Cover> = moshi.adapter<Cover>(Cover::class.java, setOf(),
      "cover")

  /**
   * The parameterized List<Entity> type makes Moshi return a list adapter that hands each element
   * to the Entity adapter.
   */
  private val entitiesAdapter: JsonAdapter<List<Entity>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      Entity::class.java), setOf(), "entities")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, setOf(), "id")

  private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter<Metadata>(Metadata::class.java,
      setOf(), "metadata")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, setOf(),
      "title")

  override fun fromJson(reader: JsonReader): GalleryContent {
    var cover: Cover? = null
    var entities: List<Entity>? = null
    var id: String? = null
    var metadata: Metadata? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(names)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> cover = coverAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cover", "cover",
            reader)
        // entities and title skip the null check, so a JSON null leaves them null, just as an
        // absent key does.
        1 -> entities = entitiesAdapter.fromJson(reader)
        2 -> id = idAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
        3 -> metadata = metadataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("metadata", "metadata",
            reader)
        4 -> title = titleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Required fields are checked in constructor argument order, so when both cover and id are
    // missing, the error names cover.
    var result = GalleryContent(
      cover = cover ?: throw JsonExceptions.missingProperty("cover", "cover", reader),
      entities = entities,
      id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
      metadata = metadata ?: throw JsonExceptions.missingProperty("metadata", "metadata", reader),
      title = title
    )
    return result
  }

  /**
   * cover, id and metadata are non-null here by type, so only entities and title can be written as
   * null.
   */
  override fun toJson(writer: JsonWriter, value: GalleryContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cover")
    coverAdapter.toJson(writer, value.cover)
    writer.name("entities")
    entitiesAdapter.toJson(writer, value.entities)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value.metadata)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GalleryContent)"
}
