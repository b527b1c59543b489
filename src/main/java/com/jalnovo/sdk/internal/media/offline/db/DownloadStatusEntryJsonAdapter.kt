/*
 * Reads and writes a download status entry as a JSON object of five fields, using one delegate
 * adapter per field type built once from the Moshi instance. Reading matches each name against a
 * fixed option list and keeps the last value seen for each field. It builds the entry only after
 * the object closes, so required fields are checked once, at the end. Writing always emits all
 * five names in a fixed order.
 */
package com.jalnovo.sdk.internal.media.offline.db

import com.jalnovo.sdk.media.offline.DownloadError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.joda.time.DateTime
import unnamed.JsonExceptions

public class DownloadStatusEntryJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownloadStatusEntry>() {
  /**
   * Names are matched by position: the index selectName returns picks the branch in fromJson, so
   * reordering this list means reordering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "bytesDownloaded",
      "percentageComplete", "error", "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "bytesDownloaded")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "percentageComplete")

  private val nullableDownloadErrorAdapter: JsonAdapter<DownloadError?> =
      moshi.adapter(DownloadError::class.java, emptySet(), "error")

  private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
      emptySet(), "timestamp")

  public override fun fromJson(reader: JsonReader): DownloadStatusEntry {
    // Locals start null so that after the loop a null means the field never appeared; only error
    // may legitimately stay null.
    var type: String? = null
    var bytesDownloaded: Long? = null
    var percentageComplete: Float? = null
    var error: DownloadError? = null
    var timestamp: DateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field fails here with unexpectedNull, while a
          // field that never appears fails later with missingProperty.
          type = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type",
              "type", reader)
        }
        1 -> {
          bytesDownloaded = longAdapter.fromJson(reader) ?:
              throw JsonExceptions.unexpectedNull("bytesDownloaded", "bytesDownloaded", reader)
        }
        2 -> {
          percentageComplete = floatAdapter.fromJson(reader) ?: throw
              JsonExceptions.unexpectedNull("percentageComplete", "percentageComplete", reader)
        }
        3 -> {
          // Both JSON null and an absent key leave error null, and a repeated key simply
          // overwrites the earlier value.
          error = nullableDownloadErrorAdapter.fromJson(reader)
        }
        4 -> {
          timestamp = dateTimeAdapter.fromJson(reader) ?: throw
              JsonExceptions.unexpectedNull("timestamp", "timestamp", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in declaration order, so an object missing both type and
    // timestamp reports type.
    return DownloadStatusEntry(
        type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
        bytesDownloaded = bytesDownloaded ?: throw JsonExceptions.missingProperty(
            "bytesDownloaded", "bytesDownloaded", reader),
        percentageComplete = percentageComplete ?: throw JsonExceptions.missingProperty(
            "percentageComplete", "percentageComplete", reader),
        error = error,
        timestamp = timestamp ?: throw JsonExceptions.missingProperty("timestamp", "timestamp",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DownloadStatusEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("bytesDownloaded")
    longAdapter.toJson(writer, value_.bytesDownloaded)
    writer.name("percentageComplete")
    floatAdapter.toJson(writer, value_.percentageComplete)
    writer.name("error")
    nullableDownloadErrorAdapter.toJson(writer, value_.error)
    writer.name("timestamp")
    dateTimeAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }

  /**
   * The capacity 41 is the exact length of the text built: 21 characters for the prefix, 19 for
   * the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DownloadStatusEntry").append(')') }
}
