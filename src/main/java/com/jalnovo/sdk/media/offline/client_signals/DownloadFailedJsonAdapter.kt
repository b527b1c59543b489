/*
 * Converts DownloadFailed to and from a JSON object with Moshi. Reading walks the object key by
 * key and matches each name against a fixed options table. It holds values in nullable locals and
 * builds the object only after endObject. Writing emits all six keys in the same order. The
 * delegate adapters are fetched from Moshi once, at construction, and both directions share them.
 */
package com.jalnovo.sdk.media.offline.client_signals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DownloadFailedJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadFailed>() {
  /**
   * Index order here must match the when branches in fromJson, from 0 for monotonicTimestamp to 5
   * for failReason. Reordering these names without the branches would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("monotonicTimestamp",
      "actionInfoBlock", "activitySessionId", "downloadSessionId", "networkConnectionType",
      "failReason")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "monotonicTimestamp")

  /**
   * Serves both actionInfoBlock and failReason.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "actionInfoBlock")

  /**
   * Serves both session id fields, and its null results are kept rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "activitySessionId")

  /**
   * Built from a parameterized List<String> type because List::class.java alone would not carry
   * the element type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "networkConnectionType")

  override fun fromJson(reader: JsonReader): DownloadFailed {
    var monotonicTimestamp: Long? = null
    var actionInfoBlock: String? = null
    var activitySessionId: String? = null
    var downloadSessionId: String? = null
    var networkConnectionType: List<String>? = null
    var failReason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required field given an explicit JSON null throws here at once, while an absent key is
        // caught later by missingProperty. A repeated key overwrites the earlier value.
        0 -> monotonicTimestamp = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("monotonicTimestamp", "monotonicTimestamp", reader)
        1 -> actionInfoBlock = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("actionInfoBlock", "actionInfoBlock", reader)
        // Session ids may be null or absent, and either way they stay null.
        2 -> activitySessionId = nullableStringAdapter.fromJson(reader)
        3 -> downloadSessionId = nullableStringAdapter.fromJson(reader)
        4 -> networkConnectionType = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("networkConnectionType", "networkConnectionType", reader)
        5 -> failReason = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("failReason", "failReason", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example,
    // {"monotonicTimestamp":5,"actionInfoBlock":"a","networkConnectionType":[],"failReason":"x"}
    // builds an object with both session ids null. Dropping failReason from that input makes this
    // step throw.
    return DownloadFailed(
        monotonicTimestamp = monotonicTimestamp ?: throw
            Util.missingProperty("monotonicTimestamp", "monotonicTimestamp", reader),
        actionInfoBlock = actionInfoBlock ?: throw
            Util.missingProperty("actionInfoBlock", "actionInfoBlock", reader),
        activitySessionId = activitySessionId,
        downloadSessionId = downloadSessionId,
        networkConnectionType = networkConnectionType ?: throw
            Util.missingProperty("networkConnectionType", "networkConnectionType", reader),
        failReason = failReason ?: throw
            Util.missingProperty("failReason", "failReason", reader)
    )
  }

  /**
   * Only a non-null value can be written. Keys go out in the same order as the options table, and
   * each uses the same delegate adapter as reading.
   */
  override fun toJson(writer: JsonWriter, value_: DownloadFailed?) {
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
    writer.name("failReason")
    stringAdapter.toJson(writer, value_.failReason)
    writer.endObject()
  }

  /**
   * The capacity of 36 is exactly the length of the result, GeneratedJsonAdapter(DownloadFailed),
   * so the builder never grows.
   */
  override fun toString(): String = StringBuilder(36)
      .append("GeneratedJsonAdapter(").append("DownloadFailed").append(')')
      .toString()
}
