/*
 * Reads and writes TopicHero as a JSON object with only "id", "thumbnail" and "primaryText".
 * Because secondaryText is not among the handled names, a decoded TopicHero always takes its
 * constructor default of an empty string, and toJson never writes it. id and primaryText are
 * required: an explicit null fails during the loop, and absence fails when the result is built.
 * thumbnail may be null or missing.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class TopicHeroJsonAdapter(moshi: Moshi) : JsonAdapter<TopicHero>() {
  /**
   * There is no "secondaryText" entry, so a secondaryText key in the input gets index -1 and is
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "thumbnail", "primaryText" )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id"
      )

      private val nullableThumbnailAdapter: JsonAdapter<Thumbnail?> =
          moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")

    /**
     * The capacity 31 is 21 for "GeneratedJsonAdapter(" plus 9 for "TopicHero" plus 1 for ")".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TopicHero").append(')')
    }

    override fun fromJson(reader: JsonReader): TopicHero {
        var id: String? = null
        var thumbnail: Thumbnail? = null
        var primaryText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id and primaryText share stringAdapter, and a null result from it for either is
                // turned into unexpectedNull.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                        reader)
      1 -> thumbnail = nullableThumbnailAdapter.fromJson(reader)
      2 -> primaryText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("primaryText",
                        "primaryText", reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
    }
    }
  }
  reader.endObject()
  // secondaryText is not passed, so the result always carries its default empty string, whatever
  // the input held.
  val result = TopicHero(
      id = id ?: throw missingProperty("id", "id", reader),
    thumbnail = thumbnail,
    primaryText = primaryText ?: throw missingProperty("primaryText", "primaryText", reader)
    )
    return result
}

override fun toJson(writer: JsonWriter, value_: TopicHero?) {
  if (value_ == null) {
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("id")
  stringAdapter.toJson(writer, value_.id)
  writer.name("thumbnail")
  nullableThumbnailAdapter.toJson(writer, value_.thumbnail)
  writer.name("primaryText")
  stringAdapter.toJson(writer, value_.primaryText)
  writer.endObject()
}
}
