package com.evtetec.dmp.media3.util

import com.evtetec.dmp.internal.util.CauseSource

/**
 * Structured HTTP load error context inferred from a Media3 HttpDataSourceException.
 */
data class HttpLoadErrorContext(
  /** Sanitized URI of the load that failed. */
  val uri: String,
  /** HTTP response code when the source was an InvalidResponseCodeException. */
  val httpStatus: Int?,
  /** HTTP response message when available and not blank. */
  val responseMessage: String?,
  /** Media source inferred from the failed request URL. */
  val causeSource: CauseSource
)
