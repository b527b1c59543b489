package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import unnamed.JsonClass

/**
 * Field names double as JSON keys in the generated adapter; every field except failureType must be
 * present and non-null when parsed.
 */
@Keep
@JsonClass(generateAdapter = true)
data class DownloadMetadata(
  /**
   * The CDN URL used for the download.
   */
  val cdnUrl: String,

  /**
   * The timestamp for when the download started.
   */
  val downloadStartTime: Long,

  /**
   * The total time for downloading.
   */
  val downloadTotalTime: Long,

  /**
   * The Round Trip Time.
   */
  val rtt: Int,

  /**
   * The size of the download in bytes.
   */
  val downloadByteSize: Int,

  /**
   * Whether the download was successful.
   */
  val downloadSuccessful: Boolean,

  /**
   * The data type for the download.
   */
  val dataType: SnapshotDownloadDataType,

  /**
   * The http status for the download.
   */
  val httpStatus: Int,
  /**
   * an optional failure type for the download
   */
  val failureType: SnapshotDownloadFailure?
)
