package com.jalnovo.sdk.pqoe.models

/**
 * Defines the event data for a content reattempt.
 *
 * @property cdnWithOrigin Origin and CDN name.
 * @property cdnName CDN name.
 * @property error The error that caused a reattempt.
 * @property errorDetail The error detail from the error that caused a reattempt.
 * @property cdnVendor CDN vendor name.
 */
data class ReattemptEventArgs(
    val cdnName: String,
    val cdnVendor: String,
    val cdnWithOrigin: String,
    val error: QoePlaybackError?,
    val errorDetail: String?
)
