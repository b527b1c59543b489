/*
 * Reads and writes TopicHeroComponent as a JSON object with "type" and "data" keys. fromJson fills
 * two locals from the matching names and skips any other names. It builds the component after
 * endObject, failing if either value is null or absent. The data object is decoded and encoded by
 * the TopicHero adapter that Moshi supplies, and toJson writes type before data.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class TopicHeroComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<TopicHeroComponent>() {
  /**
   * Index 0 is "type" and index 1 is "data", matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type"
      )

      private val topicHeroAdapter: JsonAdapter<TopicHero> =
          moshi.adapter(TopicHero::class.java, emptySet(), "data")

    /**
     * The capacity 40 is 21 for "GeneratedJsonAdapter(" plus 18 for "TopicHeroComponent" plus 1
     * for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TopicHeroComponent").append(')')
    }

    override fun fromJson(reader: JsonReader): TopicHeroComponent {
        var type: String? = null
        var data_: TopicHero? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type",
                        "type", reader)
      // Errors name the property as "data_" and the JSON key as "data", so messages for this field
      // show both spellings.
      1 -> data_ = topicHeroAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data",
                        reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
    }
    }
  }
  reader.endObject()
  val result = TopicHeroComponent(
      type = type ?: throw missingProperty("type", "type", reader),
    data = data_ ?: throw missingProperty("data_", "data", reader)
    )
    return result
}

override fun toJson(writer: JsonWriter, value_: TopicHeroComponent?) {
  if (value_ == null) {
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("type")
  stringAdapter.toJson(writer, value_.type)
  writer.name("data")
  topicHeroAdapter.toJson(writer, value_.data)
  writer.endObject()
}
}
