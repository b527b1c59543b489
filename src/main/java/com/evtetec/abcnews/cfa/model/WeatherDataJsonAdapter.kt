/*
 * Reads and writes WeatherData as a JSON object with the keys id, url, timePeriod and actions.
 * fromJson gathers values into nullable locals in any key order and skips unknown keys. It checks
 * that id and url are present only after the object is closed. One non-null String adapter serves
 * both id and url, and a separate nullable adapter handles timePeriod. toJson writes all four keys
 * in a fixed order.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class WeatherDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeatherData>() {
  /**
   * Indexes 0 to 3 here map to the branches in fromJson, so the order must match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "timePeriod",
      "actions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val timePeriodAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "timePeriod")

  private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java, emptySet(), "actions")

  override fun fromJson(reader: JsonReader): WeatherData {
    reader.beginObject()
    var id: String? = null
    var url: String? = null
    var timePeriod: String? = null
    var actions: Actions? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id or url fails here, while a null timePeriod or actions is simply
        // stored.
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("url", "url", reader)
        2 -> timePeriod = timePeriodAdapter.fromJson(reader)
        3 -> actions = actionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    // If a key is repeated, the last value wins, because each branch overwrites its local.
    reader.endObject()
    // Example: {"url":"u"} passes the loop but throws here for id. A missing timePeriod or actions
    // leaves that field null.
    return WeatherData(
        id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
        url = url ?: throw JsonExceptions.missingProperty("url", "url", reader),
        timePeriod = timePeriod,
        actions = actions
    )
  }

  override fun toJson(writer: JsonWriter, value: WeatherData?) {
    if (value == null) {
      // A null WeatherData throws rather than producing JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    // timePeriod and actions are written even when null, so the output always has four keys.
    writer.name("timePeriod")
    timePeriodAdapter.toJson(writer, value.timePeriod)
    writer.name("actions")
    actionsAdapter.toJson(writer, value.actions)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("WeatherData").append(')')
    }
}
