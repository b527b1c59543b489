/*
 * Extensions on the SDK endpoint types: one resolves a Widevine license URL by stream kind, and
 * the other rewrites a placeholder in an endpoint's URL.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.internal.edge.EndpointProvider

internal suspend fun EndpointProvider.getLicenseUrl(endpointName: String): String? {
  // Only linear, vod and event are accepted, and vod and event share a key; any other name throws
  // instead of returning null.
  val key = when (endpointName) {
    "linear" -> "widevineLinearLicense"
    "vod", "event" -> "widevineLicense"
    else -> throw IllegalArgumentException("$endpointName must be [event, linear, vod]")
  }
  // A null endpoint from getEndpoint yields a null URL.
  return getEndpoint("drm", key)?.url
}

// "vod" resolves to the standard "widevineLicense" endpoint
internal suspend fun EndpointProvider.getLicenseUrl(): String? {
  return getLicenseUrl(endpointName = "vod")
}

/**
 * String.replace substitutes every occurrence, and the result is a copy with only url changed.
 */
internal fun Endpoint.replaceInUrl(
  searchString: String,
  replaceWith: String
) = copy(url = url.replace(searchString, replaceWith))
