/*
 * Reads and writes NotificationData as a JSON object with the keys id, endActivity, content and
 * deeplink, each handled by its own adapter taken from Moshi when this adapter is built. fromJson
 * collects the four values into local variables while scanning names in any order, skipping
 * unknown names with their values. Only after endObject does it check that id was seen; the other
 * three stay null when absent. toJson always writes all four names in a fixed order.
 */
package com.evtetec.api.unison.raw.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NotificationContent

class NotificationDataJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationData>() {
  /**
   * Each name's position here is the index selectName returns and the when branches in fromJson
   * match; for example, deeplink gives 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "endActivity", "content", "deeplink")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val endActivityAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "endActivity")

  private val contentAdapter: JsonAdapter<NotificationContent?> =
      moshi.adapter(NotificationContent::class.java, emptySet(), "content")

  private val deeplinkAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "deeplink")

  override fun fromJson(reader: JsonReader): NotificationData {
    // The locals start null so a key that never appears can be detected after the loop; a repeated
    // key keeps its last value.
    var id: String? = null
    var endActivity: Boolean? = null
    var content: NotificationContent? = null
    var deeplink: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          // An explicit JSON null for id fails here, which is a different error from the
          // missingProperty thrown when id is absent.
          if (id == null) {
            throw JsonExceptions.unexpectedNull("id", "id", reader)
          }
        }

        1 -> endActivity = endActivityAdapter.fromJson(reader)

        2 -> content = contentAdapter.fromJson(reader)

        3 -> deeplink = deeplinkAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Branch -1 means the name matched none of the options; skipValue then drops the whole
          // value, so nested objects or arrays under unknown keys are passed over.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs after the whole object is consumed, so id may appear anywhere among the keys.
    if (id == null) {
      throw JsonExceptions.missingProperty("id", "id", reader)
    }
    return NotificationData(
        id = id,
        endActivity = endActivity,
        content = content,
        deeplink = deeplink
    )
  }

  override fun toJson(writer: JsonWriter, value: NotificationData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("endActivity")
    endActivityAdapter.toJson(writer, value.endActivity)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.name("deeplink")
    deeplinkAdapter.toJson(writer, value.deeplink)
    writer.endObject()
  }

  /**
   * 38 is the length of GeneratedJsonAdapter(NotificationData): 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NotificationData").append(')')
    }
}
