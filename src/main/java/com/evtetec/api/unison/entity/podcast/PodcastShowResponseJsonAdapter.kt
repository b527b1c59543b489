/*
 * Converts PodcastShowResponse to and from a JSON object whose one known key, podcast-show, holds
 * a PodcastShow handled by the adapter Moshi supplies. Reading skips unknown keys, throws when
 * podcast-show is null or absent, and builds the response only after the object closes. Writing
 * always emits exactly that one key.
 */
package com.evtetec.api.unison.entity.podcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

class PodcastShowResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PodcastShowResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("podcast-show")

  private val podcastShowAdapter: JsonAdapter<PodcastShow> = moshi.adapter(PodcastShow::class.java,
      emptySet(), "podcastShow")

  override fun fromJson(reader: JsonReader): PodcastShowResponse {
    var podcastShow: PodcastShow? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The property is named podcastShow but the JSON key is podcast-show, and both names go to
        // the exception.
        0 -> podcastShow = podcastShowAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("podcastShow", "podcast-show", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PodcastShowResponse(
        podcastShow = podcastShow ?: throw JsonExceptions.missingProperty("podcastShow", "podcast-show", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PodcastShowResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("podcast-show")
    podcastShowAdapter.toJson(writer, value_.podcastShow)
    writer.endObject()
  }

  /**
   * Capacity 41 is the label's exact length: 20 for GeneratedJsonAdapter, 19 for the class name
   * and 2 for the parentheses.
   */
  override fun toString(): String = StringBuilder(41).append("GeneratedJsonAdapter(PodcastShowResponse)").toString()
}
