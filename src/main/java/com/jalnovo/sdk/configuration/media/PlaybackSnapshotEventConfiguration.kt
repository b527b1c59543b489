/*
 * Holds a minimum batch size (default 10) and an optional feature id (default null).
 */
package com.jalnovo.sdk.configuration.media

import androidx.annotation.Keep

import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PlaybackSnapshotEventConfiguration(
    val minimumBatchSize: Int = 10,
    val featureId: String? = null
)
