package com.evtetec.dmp.media3.sdk

import okhttp3.HttpUrl
import okhttp3.Request

/**
 * OkHttp 5's `Request.Builder.cacheUrlOverride` for the build's OkHttp 4.12, whose cache keys a
 * response by the request's own URL and takes no override: the request is left as it is, so a
 * playlist is cached under its full URL (query included).
 */
internal fun Request.Builder.cacheUrlOverride(@Suppress("UNUSED_PARAMETER") url: HttpUrl?): Request.Builder = this
