/*
 * Converts DownloadPaused to and from a JSON object with Moshi. fromJson collects five keys into
 * nullable locals, skips unknown ones, and constructs the object after endObject. toJson writes
 * the same keys in the same order. The delegate adapters, including the one for PauseReason, are
 * fetched once from Moshi when the adapter is built.
 */
package com.jalnovo.sdk.media.offline.client_signals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DownloadPausedJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadPaused>() {
  /**
   * Positions 0 through 4 here are the branch numbers in fromJson, so both lists must change
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("monotonicTimestamp",
      "actionInfoBlock", "activitySessionId", "downloadSessionId", "pauseReason")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "monotonicTimestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "actionInfoBlock")

  /**
   * Shared by both session id fields, whose null values pass through unchecked.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "activitySessionId")

  /**
   * Leaves the JSON form of PauseReason to whatever adapter Moshi supplies for that type.
   */
  private val pauseReasonAdapter: JsonAdapter<PauseReason> =
      moshi.adapter<PauseReason>(PauseReason::class.java, emptySet(), "pauseReason")

  override fun fromJson(reader: JsonReader): DownloadPaused {
    var monotonicTimestamp: Long? = null
    var actionInfoBlock: String? = null
    var activitySessionId: String? = null
    var downloadSessionId: String? = null
    var pauseReason: PauseReason? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws at once, while a missing key is reported only after the whole
        // object is read.
        0 -> monotonicTimestamp = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("monotonicTimestamp", "monotonicTimestamp", reader)
        1 -> actionInfoBlock = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("actionInfoBlock", "actionInfoBlock", reader)
        // Session ids are optional, so null and absence both leave them null.
        2 -> activitySessionId = nullableStringAdapter.fromJson(reader)
        3 -> downloadSessionId = nullableStringAdapter.fromJson(reader)
        4 -> pauseReason = pauseReasonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pauseReason", "pauseReason", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed with their values, so extra fields in newer payloads do not
          // break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing monotonicTimestamp, actionInfoBlock or pauseReason throws missingProperty here
    // instead of building a partial object.
    return DownloadPaused(
        monotonicTimestamp = monotonicTimestamp ?: throw
            Util.missingProperty("monotonicTimestamp", "monotonicTimestamp", reader),
        actionInfoBlock = actionInfoBlock ?: throw
            Util.missingProperty("actionInfoBlock", "actionInfoBlock", reader),
        activitySessionId = activitySessionId,
        downloadSessionId = downloadSessionId,
        pauseReason = pauseReason ?: throw
            Util.missingProperty("pauseReason", "pauseReason", reader)
    )
  }

  /**
   * A null value throws unless this adapter is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: DownloadPaused?) {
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
    writer.name("pauseReason")
    pauseReasonAdapter.toJson(writer, value_.pauseReason)
    writer.endObject()
  }

  /**
   * The capacity of 36 exceeds the 35 characters of GeneratedJsonAdapter(DownloadPaused), so the
   * builder never grows.
   */
  override fun toString(): String = StringBuilder(36)
      .append("GeneratedJsonAdapter(").append("DownloadPaused").append(')')
      .toString()
}
