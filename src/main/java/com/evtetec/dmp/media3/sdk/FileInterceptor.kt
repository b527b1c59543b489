/*
 * As a network interceptor, replaces Cache-Control with no-store on responses that must not be
 * cached: media file paths, bodies over 1 MiB, or max-age under 30 seconds.
 */
package com.evtetec.dmp.media3.sdk

import okhttp3.Interceptor
import okhttp3.Response

class FileInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val response = chain.proceed(request)

    // A body of unknown length (-1) counts as small enough. A missing max-age counts as
    // Long.MAX_VALUE, so it passes.
    val shouldBeCached = !isUncacheableByPath(request.url.encodedPath) &&
      (response.body?.contentLength() ?: -1L) <= 1024 * 1024 &&
      (parseMaxAgeSeconds(response.header("Cache-Control")) ?: Long.MAX_VALUE) >= 30L

    if (shouldBeCached) return response
    return response.newBuilder()
      .removeHeader("Cache-Control")
      .header("Cache-Control", "no-store")
      .build()
  }

}
