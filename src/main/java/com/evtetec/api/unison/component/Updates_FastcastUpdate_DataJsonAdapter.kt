/*
 * Translates Updates.FastcastUpdate.Data to and from a JSON object with topicId, hints and
 * dataUrl, all required and non-null. One String adapter serves both string fields. A List<String>
 * adapter built from a parameterized type serves hints. The JSON key dataUrl matches the Kotlin
 * property refreshUrl in both directions.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/**
 * A [JsonAdapter] for [Updates.FastcastUpdate.Data].
 */
class Updates_FastcastUpdate_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<Updates.FastcastUpdate.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("topicId", "hints", "dataUrl")

  /**
   * Reused for dataUrl as well as topicId.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "topicId")

  /**
   * Requested as List<String>, so Moshi supplies a collection adapter whose elements are Strings.
   */
  private val hintsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "hints")

  override fun fromJson(reader: JsonReader): Updates.FastcastUpdate.Data {
    var topicId: String? = null
    var hints: List<String>? = null
    var refreshUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> topicId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
            "topicId", "topicId", reader)

        1 -> hints = hintsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("hints",
            "hints", reader)
        // Reading dataUrl fills refreshUrl. Errors name both, so a null dataUrl reports refreshUrl
        // and dataUrl.
        2 -> refreshUrl = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
            "refreshUrl", "dataUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in the order topicId, hints, refreshUrl, so when several are missing only
    // topicId is reported.
    return Updates.FastcastUpdate.Data(
        topicId = topicId ?: throw JsonExceptions.missingProperty("topicId", "topicId", reader),
        hints = hints ?: throw JsonExceptions.missingProperty("hints", "hints", reader),
        refreshUrl = refreshUrl ?: throw JsonExceptions.missingProperty("refreshUrl", "dataUrl",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Updates.FastcastUpdate.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topicId")
    stringAdapter.toJson(writer, value_.topicId)
    writer.name("hints")
    hintsAdapter.toJson(writer, value_.hints)
    // Written under dataUrl, so output read back by fromJson fills refreshUrl again.
    writer.name("dataUrl")
    stringAdapter.toJson(writer, value_.refreshUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("Updates.FastcastUpdate.Data").append(')')
  }
}
