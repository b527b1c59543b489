/*
 * Converts DownloadDeleted to and from JSON with Moshi, in the same way as the completed-event
 * adapter but with a DeleteReason field. fromJson collects fields into nullable locals by options
 * index, then builds the event after endObject. toJson writes the five fields in a fixed order.
 */
package com.jalnovo.sdk.media.offline.client_signals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

class DownloadDeletedJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadDeleted>() {
  /**
   * The positions in this list are the numbers that the when branches in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("monotonicTimestamp", "actionInfoBlock",
      "activitySessionId", "downloadSessionId", "deleteReason")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter<Long>(Long::class.java, emptySet(), "monotonicTimestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "actionInfoBlock")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "activitySessionId")

  /**
   * Enum conversion is delegated to whatever adapter Moshi supplies for DeleteReason.
   */
  private val deleteReasonAdapter: JsonAdapter<DeleteReason> = moshi.adapter<DeleteReason>(DeleteReason::class.java,
      emptySet(), "deleteReason")

  override fun fromJson(reader: JsonReader): DownloadDeleted {
    var monotonicTimestamp: Long? = null
    var actionInfoBlock: String? = null
    var activitySessionId: String? = null
    var downloadSessionId: String? = null
    // Null locals mark fields not yet seen, so required ones can be checked after the loop.
    var deleteReason: DeleteReason? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            monotonicTimestamp = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("monotonicTimestamp",
                "monotonicTimestamp", reader)
        1 ->
            actionInfoBlock = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("actionInfoBlock",
                "actionInfoBlock", reader)
        2 -> activitySessionId = nullableStringAdapter.fromJson(reader)
        3 -> downloadSessionId = nullableStringAdapter.fromJson(reader)
        // A JSON null deleteReason throws unexpectedNull immediately, before the rest of the
        // object is read.
        4 ->
            deleteReason = deleteReasonAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("deleteReason",
                "deleteReason", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown fields are skipped, so extra properties do not make parsing fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields still null here were absent; for example, an object with only
    // monotonicTimestamp and actionInfoBlock throws missingProperty for deleteReason.
    return DownloadDeleted(
        monotonicTimestamp = monotonicTimestamp ?: throw JsonExceptions.missingProperty("monotonicTimestamp", "monotonicTimestamp",
            reader),
        actionInfoBlock = actionInfoBlock ?: throw JsonExceptions.missingProperty("actionInfoBlock", "actionInfoBlock",
            reader),
        activitySessionId = activitySessionId,
        downloadSessionId = downloadSessionId,
        deleteReason = deleteReason ?: throw JsonExceptions.missingProperty("deleteReason", "deleteReason", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DownloadDeleted?) {
    if (value_ == null) {
      // Takes non-null input only; use nullSafe() to write a null event.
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
    writer.name("deleteReason")
    deleteReasonAdapter.toJson(writer, value_.deleteReason)
    writer.endObject()
  }

  /**
   * Capacity 37 fits the output exactly: 21 prefix characters, 15 for DownloadDeleted and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DownloadDeleted").append(')')
  }
}
