/*
 * Holds the rules shared by the two interceptors: which paths are media files, how max-age is
 * read, and how the query-free cache key and its override URL are built.
 */
package com.evtetec.dmp.media3.sdk

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

const val CACHE_OVERRIDE_SCHEME_HOST = "http://cache.local"
private const val MIN_CACHEABLE_MAX_AGE_SECONDS = 30L
private const val MAX_CACHEABLE_BODY_BYTES = 1024 * 1024 // 1 MiB
private val MAX_AGE_REGEX by lazy { Regex("max-age\\s*=\\s*(\\d+)", RegexOption.IGNORE_CASE) }
private val UNCACHEABLE_MEDIA_EXTENSIONS = setOf(
  "mp4", "m4v", "fmp4", "m4s",
  "ts", "m2ts",
  "webm", "mkv",
  "mpeg", "mpg",
  "mp4a", "m4a", "aac", "ac3", "ec3", "eac3", "ddp", "mp3", "opus", "ogg", "oga", "atmos", "wav", "flac",
)

internal fun isUncacheableByPath(encodedPath: String): Boolean {
  val lower = encodedPath.lowercase()
  // Example: "/a/Seg.TS" lowercases to "/a/seg.ts", which ends with ".ts", so the result is true;
  // "/a/p.m3u8" gives false.
  return UNCACHEABLE_MEDIA_EXTENSIONS.any { lower.endsWith(".$it") }
}

internal fun parseMaxAgeSeconds(cacheControl: String?): Long? {
  if (cacheControl.isNullOrBlank()) return null
  // Only the first match counts: "public, max-age=60" gives 60. Digits too long for a Long give
  // null.
  return MAX_AGE_REGEX.find(cacheControl)?.groupValues?.getOrNull(1)?.toLongOrNull()
}

/**
 * Path portion after the first segment (e.g. "abc/content-abc/360p/playlist.m3u8")
 * for use as a stable cache key. Query parameters are not part of the key.
 */
fun playlistCacheKeyFromUrl(url: HttpUrl): String {
  // Example: "/x/y/p.m3u8" drops "x" and gives "y/p.m3u8", so URLs that differ only in the first
  // segment share one key.
  return url.encodedPathSegments
    .drop(1)
    .joinToString("/")
}

/**
 * Returns null when the joined text does not parse as an HTTP URL.
 */
fun playlistCacheOverrideUrl(pathKey: String): okhttp3.HttpUrl? = "$CACHE_OVERRIDE_SCHEME_HOST/$pathKey".toHttpUrlOrNull()
