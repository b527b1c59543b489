/*
 * Turns a Media3 playback failure into HTTP reporting data. extractHttpLoadErrorContext walks the
 * exception's cause chain to an HTTP data source exception. toHttpLoadErrorContext strips the
 * query and fragment from its request URI, keeps the status and message when a response code was
 * rejected, and guesses the media kind from the URI path. That context is then mapped to a
 * CauseCode, an HttpError, a suffix for a native message or a short response string.
 */
@file:JvmName("HttpLoadErrorContextKt")

package com.evtetec.dmp.media3.util

import android.net.Uri

import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource

import com.evtetec.dmp.HttpError
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.CauseSource

import java.net.HttpURLConnection

import kotlin.text.Regex

internal fun appendHttpContextToNative(baseNative: String, context: HttpLoadErrorContext): String = buildString {
  append(baseNative)
  append(" uri=")
  append(context.uri)
  context.httpStatus?.let {
    append(" httpStatus=")
    append(it)
  }
}

/**
 * Checks this exception first, then each cause in turn, and returns the first HTTP match; null
 * when the chain has none.
 */
internal fun PlaybackException.extractHttpLoadErrorContext(): HttpLoadErrorContext? {
  generateSequence<Throwable>(this) { it.cause }.forEach { throwable ->
    val source = throwable as? HttpDataSource.HttpDataSourceException
    if (source != null) {
      return source.toHttpLoadErrorContext()
    }
  }
  return null
}

/**
 * Branches are tried in order on the lowercased path. For example, "/v/seg1.m4s" gives
 * VIDEO_MEDIA, and "/hls/audio/seg1.ts" gives AUDIO_MEDIA through the "/audio" rule.
 */
internal fun inferMediaTypeFromUrl(uri: String): CauseSource {
  val path = Uri.parse(uri).path.orEmpty().lowercase()
  val lastSegment = path.substringAfterLast('/')

  return when {
    lastSegment.endsWith(".m3u8") -> inferPlaylistType(lastSegment, path)
    lastSegment.endsWith(".vtt") || lastSegment.contains("svtt") || path.contains("/subtitle") || path.contains("/subs/") ->
      CauseSource.SUBTITLES

    lastSegment.endsWith(".m4a") || lastSegment.endsWith(".aac") || lastSegment.endsWith(".mp4a") || path.contains("/audio") ->
      CauseSource.AUDIO_MEDIA

    lastSegment.endsWith(".mp4") || lastSegment.endsWith(".m4s") || lastSegment.endsWith(".ts") ->
      if (path.contains("/audio")) CauseSource.AUDIO_MEDIA else CauseSource.VIDEO_MEDIA

    else -> CauseSource.UNKNOWN
  }
}

private fun inferPlaylistType(lastSegment: String, path: String): CauseSource = when {
  lastSegment.contains("svtt") || path.contains("/subtitle") || path.contains("/subs/") -> CauseSource.SUBTITLES
  // A name ending in "-index.m3u8", such as "show-index.m3u8", counts as multivariant unless it
  // contains "index_" followed by a digit.
  lastSegment.contains("master") || lastSegment.contains("multivariant") ||
    lastSegment == "index.m3u8" || lastSegment == "playlist.m3u8" ||
    lastSegment.contains("-all-") ||
    (lastSegment.endsWith("-index.m3u8") && !PLAYLIST_RENDITION_INDEX.containsMatchIn(lastSegment)) ->
    CauseSource.MULTIVARIANT_PLAYLIST

  else -> CauseSource.VARIANT_PLAYLIST
}

/**
 * Query parameters are removed and the fragment is set empty before the URI is reported.
 */
internal fun sanitizeUriForReporting(uri: Uri): String {
  return uri.buildUpon()
    .clearQuery()
    .fragment("")
    .build()
    .toString()
}

/**
 * A null status, from a non-response failure, falls to UNEXPECTED_HTTP_STATUS; 503 maps to
 * SERVER_ERROR.
 */
internal fun HttpLoadErrorContext.toCauseCode(): CauseCode = CauseCode(
  cause = when (httpStatus) {
    HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> Cause.AUTH_ERROR
    HttpURLConnection.HTTP_NOT_FOUND, HttpURLConnection.HTTP_GONE -> Cause.RESOURCE_NOT_FOUND
    in 500..599 -> Cause.SERVER_ERROR
    else -> Cause.UNEXPECTED_HTTP_STATUS
  },
  source = causeSource
)

internal fun HttpLoadErrorContext.toHttpError(): HttpError = HttpError(responseCode = httpStatus, uri = uri)

internal fun HttpDataSource.HttpDataSourceException.toHttpLoadErrorContext(): HttpLoadErrorContext {
  val invalidResponseCode = this as? HttpDataSource.InvalidResponseCodeException
  val sanitizedUri = sanitizeUriForReporting(dataSpec.uri)

  return HttpLoadErrorContext(
    uri = sanitizedUri,
    httpStatus = invalidResponseCode?.responseCode,
    responseMessage = invalidResponseCode?.responseMessage?.takeIf(String::isNotBlank),
    causeSource = inferMediaTypeFromUrl(sanitizedUri)
  )
}

/**
 * Status 404 with message "Not Found" gives "httpStatus=404 message=Not Found"; with both null the
 * result is empty.
 */
internal fun HttpLoadErrorContext.toResponseString(): String = buildString {
  httpStatus?.let { append("httpStatus=$it") }
  responseMessage?.let {
    if (isNotEmpty()) {
      append(' ')
    }
    append("message=$it")
  }
}

private val PLAYLIST_RENDITION_INDEX = Regex("index_\\d")
