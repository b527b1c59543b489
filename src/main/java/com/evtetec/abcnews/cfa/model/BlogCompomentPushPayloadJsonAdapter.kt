/*
 * Reads and writes BlogCompomentPushPayload, whose action property travels under the JSON key a,
 * through a String adapter from Moshi. The payload has no defaulted parameter, so fromJson calls
 * the constructor directly and keeps no mask or cached constructor.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class BlogCompomentPushPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<BlogCompomentPushPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("a")
  private val actionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  override fun fromJson(reader: JsonReader): BlogCompomentPushPayload {
    var action: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws at once, while a missing key is reported only after the object ends;
        // with repeated a keys the last one wins.
        0 -> action = actionAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
            "action", "a", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BlogCompomentPushPayload(
        action = action ?: throw JsonExceptions.missingProperty("action", "a", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BlogCompomentPushPayload?) {
    // Null input is refused rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("a")
    actionAdapter.toJson(writer, value.action)
    writer.endObject()
  }

  override fun toString(): String {
    return StringBuilder(46).append("GeneratedJsonAdapter(BlogCompomentPushPayload)").toString()
  }
}
