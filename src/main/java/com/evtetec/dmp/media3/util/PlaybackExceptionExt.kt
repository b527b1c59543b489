/*
 * Turns a media3 PlaybackException into the ErrorInfo that the player reports. getInfo first pulls
 * any HTTP load context from the exception, then picks an error type and a cause code. A
 * stuck-buffering message anywhere in the cause chain forces a non-fatal playback-stall mapping;
 * otherwise the numeric error code is looked up in a fixed table. When HTTP context is present, it
 * also feeds the native text, the response string and the httpError field. If that context carries
 * a status, the status also supplies the cause code. Whether the error is fatal depends only on
 * the chosen cause.
 */
package com.evtetec.dmp.media3.util

import androidx.media3.common.PlaybackException

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.CauseSource
import com.evtetec.dmp.internal.util.ErrorType

import unnamed.ExceptionFormatter
import unnamed.StringUtils

/**
 * Text searched for in each message of the cause chain; a match overrides the error-code table
 * entirely.
 */
private const val EXO_STUCK_BUFFERING_NOT_LOADING_MESSAGE =
  "Playback stuck buffering and not loading"

/**
 * Builds the [ErrorInfo] reported for this [PlaybackException].
 */
internal fun PlaybackException.getInfo(): ErrorInfo {
  // Read once and shared by the mapping, the native text, the response and the httpError fields;
  // null when the exception carries no HTTP load context.
  val httpContext = extractHttpLoadErrorContext()
  // The cause-chain check wins over errorCode, so a stuck-buffering message yields PLAYBACK_STALL
  // even under an IO error code, and in that path the HTTP status never reaches the cause code.
  val mapping = resolvePlaybackErrorMapping(this) ?: mapFromExoErrorCode(errorCode, httpContext)
  return ErrorInfo(
    category = mapping.errorType.category,
    code = mapping.causeCode.value,
    cause = mapping.errorType.name,
    trace = ExceptionFormatter.stackTraceToString(this),
    native = buildString {
      // Produces text such as "case: <errorCodeName> description: <message>", with the HTTP
      // context appended afterwards when one exists.
      append("case: ")
      append(errorCodeName)
      append(" description: ")
      // Prefers the wrapped cause's message and falls back to the exception's own; if both are
      // null, StringBuilder appends the literal text "null".
      append(cause?.message ?: message)
    }.let { native -> httpContext?.let { appendHttpContextToNative(native, it) } ?: native },
    response = httpContext?.toResponseString().orEmpty(),
    fatal = isFatal(mapping.causeCode.cause),
    httpError = httpContext?.toHttpError(),
    exception = this
  )
}

private fun hasStuckBufferingNotLoadingCause(exception: PlaybackException): Boolean {
  // Starts at the first cause, so the top-level exception's own message is never checked; the walk
  // ends at a throwable with no cause.
  var t: Throwable? = exception.cause
  while (t != null) {
    val message = t.message
    if (message != null && StringUtils.contains(message, EXO_STUCK_BUFFERING_NOT_LOADING_MESSAGE, true)) {
      // The first matching message ends the walk; deeper causes are not examined.
      return true
    }
    t = t.cause
  }
  return false
}

/**
 * Only PLAYBACK_STALL is non-fatal; every other cause, UNKNOWN included, marks the reported error
 * fatal.
 */
private fun isFatal(cause: Cause): Boolean {
  return when (cause) {
    Cause.PLAYBACK_STALL -> false
    else -> true
  }
}

/**
 * Maps exoplayer error codes to telemetry error types + causes
 */
private fun mapFromExoErrorCode(
  errorCode: Int,
  httpContext: HttpLoadErrorContext?,
): PlaybackErrorMapping {
  // The first matching branch wins, and any code not listed falls to GEN_EXP with an UNKNOWN
  // cause; the negative literals and 5003/5004 are matched as raw integers alongside the media3
  // constants.
  val (errorType, cause) = when (errorCode) {
    -110 -> ErrorType.STREAM_CONCURRENCY_VIOLATION to Cause.SERVICE_ERROR
    -100 -> ErrorType.GEN_PLAYBACK_ERR to Cause.UNKNOWN
    -6 -> ErrorType.GEN_PLAYBACK_ERR to Cause.UNKNOWN
    -4 -> ErrorType.MEDIA_LOAD_ERR to Cause.AUTH_ERROR
    -3 -> ErrorType.GEN_PLAYBACK_ERR to Cause.UNKNOWN
    -2 -> ErrorType.GEN_PLAYBACK_ERR to Cause.UNKNOWN
    -106 -> ErrorType.BLACKOUT to Cause.SERVICE_ERROR
    -105 -> ErrorType.PARENTAL_CONTROLS_RESTRICTED to Cause.AUTH_ERROR
    -104 -> ErrorType.STREAM_CONCURRENCY_VIOLATION to Cause.SERVICE_ERROR
    -103 -> ErrorType.NOT_ENTITLED to Cause.AUTH_ERROR
    -102 -> ErrorType.CLIENT_UNAUTHORIZED to Cause.AUTH_ERROR
    PlaybackException.ERROR_CODE_UNSPECIFIED -> ErrorType.GEN_PLAYBACK_ERR to Cause.UNKNOWN
    PlaybackException.ERROR_CODE_REMOTE_ERROR -> ErrorType.GEN_PLAYBACK_ERR to Cause.UNKNOWN
    PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> ErrorType.PLAYBACK_STALL to Cause.PLAYBACK_STALL
    PlaybackException.ERROR_CODE_TIMEOUT -> ErrorType.MEDIA_LOAD_ERR to Cause.REQUEST_TIMEOUT
    PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK -> ErrorType.GEN_PLAYBACK_ERR to Cause.UNKNOWN
    PlaybackException.ERROR_CODE_IO_UNSPECIFIED -> ErrorType.MEDIA_LOAD_ERR to Cause.UNKNOWN
    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> ErrorType.MEDIA_LOAD_ERR to Cause.NETWORK_ERROR
    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> ErrorType.MEDIA_LOAD_ERR to Cause.REQUEST_TIMEOUT
    PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE -> ErrorType.MEDIA_LOAD_ERR to Cause.NETWORK_ERROR
    PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> ErrorType.MEDIA_LOAD_ERR to Cause.UNEXPECTED_HTTP_STATUS
    PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> ErrorType.MEDIA_LOAD_ERR to Cause.NETWORK_ERROR
    PlaybackException.ERROR_CODE_IO_NO_PERMISSION -> ErrorType.MEDIA_LOAD_ERR to Cause.NETWORK_ERROR
    PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED -> ErrorType.MEDIA_LOAD_ERR to Cause.NETWORK_ERROR
    PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE -> ErrorType.MEDIA_LOAD_ERR to Cause.UNKNOWN
    // Parsing Errors
    PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED -> ErrorType.MEDIA_LOAD_ERR to Cause.NETWORK_ERROR
    PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED -> ErrorType.MEDIA_LOAD_ERR to Cause.NETWORK_ERROR
    PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED -> ErrorType.MEDIA_LOAD_ERR to Cause.NETWORK_ERROR
    PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED -> ErrorType.MEDIA_LOAD_ERR to Cause.NETWORK_ERROR
    // Decoder Errors
    PlaybackException.ERROR_CODE_DECODER_INIT_FAILED -> ErrorType.MEDIA_PROCESSING_ERROR to Cause.MEDIA_PROCESSING_ERROR
    PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED -> ErrorType.MEDIA_PROCESSING_ERROR to Cause.MEDIA_PROCESSING_ERROR
    PlaybackException.ERROR_CODE_DECODING_FAILED -> ErrorType.MEDIA_PROCESSING_ERROR to Cause.MEDIA_PROCESSING_ERROR
    PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES -> ErrorType.MEDIA_PROCESSING_ERROR to Cause.MEDIA_PROCESSING_ERROR
    PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED -> ErrorType.MEDIA_PROCESSING_ERROR to Cause.MEDIA_PROCESSING_ERROR
    PlaybackException.ERROR_CODE_DECODING_RESOURCES_RECLAIMED -> ErrorType.MEDIA_PROCESSING_ERROR to Cause.MEDIA_PROCESSING_ERROR
    // Audio Track Errors
    PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED -> ErrorType.MEDIA_PROCESSING_ERROR to Cause.MEDIA_PROCESSING_ERROR
    PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED -> ErrorType.MEDIA_PROCESSING_ERROR to Cause.MEDIA_PROCESSING_ERROR
    5003 -> ErrorType.MEDIA_PROCESSING_ERROR to Cause.MEDIA_PROCESSING_ERROR
    5004 -> ErrorType.MEDIA_PROCESSING_ERROR to Cause.MEDIA_PROCESSING_ERROR
    // DRM Errors
    PlaybackException.ERROR_CODE_DRM_UNSPECIFIED -> ErrorType.DRM_INIT_FAIL to Cause.DRM_INIT_ERROR
    PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED -> ErrorType.DRM_INIT_FAIL to Cause.DRM_INIT_ERROR
    PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED -> ErrorType.DRM_PROVISION_FAIL to Cause.DRM_INIT_ERROR
    PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR -> ErrorType.DRM_INIT_FAIL to Cause.DRM_INIT_ERROR
    PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED -> ErrorType.LICENSE_LOAD_ERR to Cause.DRM_INIT_ERROR
    PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION -> ErrorType.LICENSE_DENIED to Cause.DRM_INIT_ERROR
    PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR -> ErrorType.DRM_INIT_FAIL to Cause.DRM_INIT_ERROR
    PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED -> ErrorType.LICENSE_DENIED to Cause.DRM_INIT_ERROR
    PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED -> ErrorType.DRM_CERT_LOAD_ERR to Cause.DRM_INIT_ERROR
    else -> ErrorType.GEN_EXP to Cause.UNKNOWN
  }
  // An HTTP status outranks the table's cause: ERROR_CODE_IO_BAD_HTTP_STATUS with a status keeps
  // MEDIA_LOAD_ERR but takes its cause code from httpContext.toCauseCode(); the null check also
  // smart-casts httpContext for the call.
  val causeCode = if (httpContext?.httpStatus != null) {
    httpContext.toCauseCode()
  } else if (cause == Cause.PLAYBACK_STALL) {
    // Stall causes are tagged with the VIDEO_BUFFER source, giving the same code as
    // playbackStallMapping.
    cause.code(CauseSource.VIDEO_BUFFER)
  } else {
    // Every remaining cause gets a CauseCode built from the cause alone, with no source attached.
    CauseCode(cause)
  }
  return PlaybackErrorMapping(errorType, causeCode)
}

/**
 * Same error type and cause code as the stall branch of the code table, used when the cause-chain
 * check matches.
 */
private fun playbackStallMapping(): PlaybackErrorMapping = PlaybackErrorMapping(
  errorType = ErrorType.PLAYBACK_STALL,
  causeCode = Cause.PLAYBACK_STALL.code(CauseSource.VIDEO_BUFFER)
)

/**
 * Returns null when no override applies, which makes getInfo fall back to mapFromExoErrorCode.
 */
private fun resolvePlaybackErrorMapping(exception: PlaybackException): PlaybackErrorMapping? =
  when {
    hasStuckBufferingNotLoadingCause(exception) ->
      playbackStallMapping()
    else -> null
  }
