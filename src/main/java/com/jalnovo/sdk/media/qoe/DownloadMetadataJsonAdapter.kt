/*
 * Converts DownloadMetadata to and from a JSON object with Moshi. fromJson reads properties in any
 * order into nullable locals, matching each name against the options table, and builds the data
 * class only after the object is closed. toJson writes every property in the data class's
 * declaration order. The per-type adapters are created once from the Moshi instance and reused on
 * every call, with one adapter serving several properties of the same type.
 */
package com.jalnovo.sdk.media.qoe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

class DownloadMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadMetadata>() {

  /**
   * Each name's position here is the index that selectName returns in fromJson, so reordering or
   * inserting names must be mirrored in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cdnUrl", "downloadStartTime",
      "downloadTotalTime", "rtt", "downloadByteSize", "downloadSuccessful", "dataType", "httpStatus",
      "failureType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cdnUrl")

  /**
   * Shared by downloadStartTime and downloadTotalTime.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "downloadStartTime")

  /**
   * Shared by rtt, downloadByteSize and httpStatus.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "rtt")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "downloadSuccessful")

  private val snapshotDownloadDataTypeAdapter: JsonAdapter<SnapshotDownloadDataType> =
      moshi.adapter(SnapshotDownloadDataType::class.java, emptySet(), "dataType")

  /**
   * This is the only adapter whose result is kept even when null, matching failureType, the one
   * optional property.
   */
  private val nullableSnapshotDownloadFailureAdapter: JsonAdapter<SnapshotDownloadFailure?> =
      moshi.adapter(SnapshotDownloadFailure::class.java, emptySet(), "failureType")

  /**
   * A key whose value is JSON null throws unexpectedNull while reading, and a required key that
   * never appears throws missingProperty at construction. If a key repeats, the later value
   * overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): DownloadMetadata {
    reader.beginObject()
    var cdnUrl: String? = null
    var downloadStartTime: Long? = null
    var downloadTotalTime: Long? = null
    var rtt: Int? = null
    var downloadByteSize: Int? = null
    var downloadSuccessful: Boolean? = null
    var dataType: SnapshotDownloadDataType? = null
    var httpStatus: Int? = null
    var failureType: SnapshotDownloadFailure? = null

    // For example, {"rtt":5,"extra":1} selects index 3 for "rtt" and -1 for "extra", which is then
    // skipped.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cdnUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cdnUrl", "cdnUrl",
            reader)

        1 -> downloadStartTime = longAdapter.fromJson(reader) ?: throw unexpectedNull(
            "downloadStartTime", "downloadStartTime", reader)

        2 -> downloadTotalTime = longAdapter.fromJson(reader) ?: throw unexpectedNull(
            "downloadTotalTime", "downloadTotalTime", reader)

        3 -> rtt = intAdapter.fromJson(reader) ?: throw unexpectedNull("rtt", "rtt", reader)

        4 -> downloadByteSize = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "downloadByteSize", "downloadByteSize", reader)

        5 -> downloadSuccessful = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
            "downloadSuccessful", "downloadSuccessful", reader)

        6 -> dataType = snapshotDownloadDataTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
            "dataType", "dataType", reader)

        7 -> httpStatus = intAdapter.fromJson(reader) ?: throw unexpectedNull("httpStatus",
            "httpStatus", reader)

        // A null or absent value leaves failureType null without an error.
        8 -> failureType = nullableSnapshotDownloadFailureAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The required-property checks run after endObject, so a missing property is reported only
    // once the whole object has been consumed.
    reader.endObject()
    return DownloadMetadata(
        cdnUrl = cdnUrl ?: throw missingProperty("cdnUrl", "cdnUrl", reader),
        downloadStartTime = downloadStartTime ?: throw missingProperty("downloadStartTime",
            "downloadStartTime", reader),
        downloadTotalTime = downloadTotalTime ?: throw missingProperty("downloadTotalTime",
            "downloadTotalTime", reader),
        rtt = rtt ?: throw missingProperty("rtt", "rtt", reader),
        downloadByteSize = downloadByteSize ?: throw missingProperty("downloadByteSize",
            "downloadByteSize", reader),
        downloadSuccessful = downloadSuccessful ?: throw missingProperty("downloadSuccessful",
            "downloadSuccessful", reader),
        dataType = dataType ?: throw missingProperty("dataType", "dataType", reader),
        httpStatus = httpStatus ?: throw missingProperty("httpStatus", "httpStatus", reader),
        failureType = failureType
    )
  }

  /**
   * A null DownloadMetadata is rejected here, so callers that need to write nullable values must
   * wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: DownloadMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cdnUrl")
    stringAdapter.toJson(writer, value_.cdnUrl)
    writer.name("downloadStartTime")
    longAdapter.toJson(writer, value_.downloadStartTime)
    writer.name("downloadTotalTime")
    longAdapter.toJson(writer, value_.downloadTotalTime)
    writer.name("rtt")
    intAdapter.toJson(writer, value_.rtt)
    writer.name("downloadByteSize")
    intAdapter.toJson(writer, value_.downloadByteSize)
    writer.name("downloadSuccessful")
    booleanAdapter.toJson(writer, value_.downloadSuccessful)
    writer.name("dataType")
    snapshotDownloadDataTypeAdapter.toJson(writer, value_.dataType)
    writer.name("httpStatus")
    intAdapter.toJson(writer, value_.httpStatus)
    // The name is passed to the writer even when failureType is null, and the nullable adapter
    // handles the null value.
    writer.name("failureType")
    nullableSnapshotDownloadFailureAdapter.toJson(writer, value_.failureType)
    writer.endObject()
  }

  override fun toString(): String {
    // The initial capacity of 38 is the exact length of "GeneratedJsonAdapter(DownloadMetadata)":
    // 21 + 16 + 1 characters.
    return buildString(38) {
      append("GeneratedJsonAdapter(").append("DownloadMetadata").append(')')
    }
  }

}
