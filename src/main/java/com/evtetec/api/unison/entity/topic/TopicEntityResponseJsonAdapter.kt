/*
 * Converts TopicEntityResponse to and from a JSON object whose one known key, topic, holds a Topic
 * handled by the adapter Moshi supplies. Reading skips unknown names, throws when topic is null or
 * absent, and builds the response only after the object closes. Writing emits just that key.
 */
package com.evtetec.api.unison.entity.topic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

class TopicEntityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TopicEntityResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("topic")

  private val topicAdapter: JsonAdapter<Topic> = moshi.adapter(Topic::class.java, emptySet(), "topic")

  override fun fromJson(reader: JsonReader): TopicEntityResponse {
    var topic: Topic? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> topic = topicAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("topic", "topic",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and then skipValue drop an unknown key together with its whole value, nested
          // objects included, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TopicEntityResponse(
        topic = topic ?: throw JsonExceptions.missingProperty("topic", "topic", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TopicEntityResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topic")
    topicAdapter.toJson(writer, value_.topic)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(41).append("GeneratedJsonAdapter(TopicEntityResponse)").toString()
}
