/*
 * Converts DownloadCompleted to and from a JSON object with Moshi. The constructor fetches one
 * delegate adapter per field type. fromJson matches each name to an index in options and keeps
 * values in nullable locals. It builds the event only after endObject, and throws if a required
 * field is absent. toJson writes the five fields in a fixed order.
 */
package com.jalnovo.sdk.media.offline.client_signals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class DownloadCompletedJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadCompleted>() {
  /**
   * Order matters: selectName returns an index into this list, and the when branches in fromJson
   * rely on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("monotonicTimestamp", "actionInfoBlock",
      "activitySessionId", "downloadSessionId", "networkConnectionType")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter<Long>(Long::class.java, emptySet(), "monotonicTimestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "actionInfoBlock")

  /**
   * Shared by both session id fields; unlike stringAdapter it accepts a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "activitySessionId")

  /**
   * MutableList::class.java resolves to java.util.List, giving the parameterized type
   * List<String>.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
      ParameterizedTypes.newParameterizedType(MutableList::class.java, String::class.java), emptySet(),
      "networkConnectionType")

  override fun fromJson(reader: JsonReader): DownloadCompleted {
    var monotonicTimestamp: Long? = null
    var actionInfoBlock: String? = null
    var activitySessionId: String? = null
    var downloadSessionId: String? = null
    var networkConnectionType: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required field fails at once with unexpectedNull. A repeated name
        // overwrites the earlier value, so timestamps 5 then 7 keep 7.
        0 ->
            monotonicTimestamp = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("monotonicTimestamp",
                "monotonicTimestamp", reader)
        1 ->
            actionInfoBlock = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("actionInfoBlock",
                "actionInfoBlock", reader)
        2 -> activitySessionId = nullableStringAdapter.fromJson(reader)
        3 -> downloadSessionId = nullableStringAdapter.fromJson(reader)
        4 ->
            networkConnectionType = listOfStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("networkConnectionType",
                "networkConnectionType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned for the next field.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is only known once the whole object is read; for example, an object lacking
    // networkConnectionType throws missingProperty here.
    return DownloadCompleted(
        monotonicTimestamp = monotonicTimestamp ?: throw JsonExceptions.missingProperty("monotonicTimestamp", "monotonicTimestamp",
            reader),
        actionInfoBlock = actionInfoBlock ?: throw JsonExceptions.missingProperty("actionInfoBlock", "actionInfoBlock",
            reader),
        activitySessionId = activitySessionId,
        downloadSessionId = downloadSessionId,
        networkConnectionType = networkConnectionType ?: throw JsonExceptions.missingProperty("networkConnectionType",
            "networkConnectionType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DownloadCompleted?) {
    // Null input is rejected; callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("monotonicTimestamp")
    longAdapter.toJson(writer, value_.monotonicTimestamp)
    writer.name("actionInfoBlock")
    stringAdapter.toJson(writer, value_.actionInfoBlock)
    writer.name("activitySessionId")
    nullableStringAdapter.toJson(writer, value_.activitySessionId)
    writer.name("downloadSessionId")
    nullableStringAdapter.toJson(writer, value_.downloadSessionId)
    writer.name("networkConnectionType")
    listOfStringAdapter.toJson(writer, value_.networkConnectionType)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact output length: 21 for the prefix, 17 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DownloadCompleted").append(')')
  }
}
