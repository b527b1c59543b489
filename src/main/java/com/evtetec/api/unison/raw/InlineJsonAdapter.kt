/*
 * Maps Inline to and from a JSON object with keys action, title and icon, all optional and
 * nullable. A single String adapter decodes and encodes all three, and unknown keys are skipped.
 * fromJson never throws for a missing or null key.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InlineJsonAdapter(moshi: Moshi) : JsonAdapter<Inline>() {

  private val options: JsonReader.Options = JsonReader.Options.of("action", "title", "icon")

  /**
   * Shared by all three fields, since each is a nullable String.
   */
  private val actionAdapter: JsonAdapter<String?>

  init {
    val emptySet: Set<Annotation> = emptySet()
    actionAdapter = moshi.adapter(String::class.java, emptySet, "action")
  }

  override fun fromJson(reader: JsonReader): Inline? {
    reader.beginObject()
    var action: String? = null
    var title: String? = null
    var icon: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          action = actionAdapter.fromJson(reader)
        }
        1 -> {
          title = actionAdapter.fromJson(reader)
        }
        2 -> {
          icon = actionAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Absent keys keep the null the locals start with.
    return Inline(action, title, icon)
  }

  /**
   * Writes all three names even when their values are null.
   */
  override fun toJson(writer: JsonWriter, value_: Inline?) {
    if(value_ != null) {
      writer.beginObject()
      writer.name("action")
      actionAdapter.toJson(writer, value_.action)
      writer.name("title")
      actionAdapter.toJson(writer, value_.title)
      writer.name("icon")
      actionAdapter.toJson(writer, value_.icon)
      writer.endObject()
    } else {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
  }

  override fun toString(): String {
    // The string is 28 characters long, so it is returned whole.
    return "GeneratedJsonAdapter(Inline)".substring(0, 28)
  }
}
