package com.jalnovo.sdk.internal.service

/**
 * A parsed response with the region and date its service reported in the response headers.
 */
data class ResponseWithRegionAndDate<T>(
    val response: T,
    val region: String?,
    val date: String?
)
