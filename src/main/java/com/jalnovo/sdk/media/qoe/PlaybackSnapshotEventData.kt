/*
 * Describes one playback-quality snapshot report: its snapshot events, session, product, network
 * and content keys, and playback intent, written and read by PlaybackSnapshotEventDataJsonAdapter.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PlaybackSnapshotEventData(
    val pqmVersion: String,
    val pqmGroupId: String,
    val snapshotEvents: List<SnapshotEvent>,
    val playbackSessionId: String,
    val productType: ProductType,
    val networkType: NetworkType,

    val contentKeys: Map<String, String>,

    val monotonicTimestamp: Int?,
    val mediaFetchSucceeded: Boolean,
    val programBoundaryInfoBlock: String?,
    override val playbackIntent: PlaybackIntent,
    @Transient override val data: Map<String, Any> = emptyMap(),
    @Transient override val qos: Map<String, Any>? = null,
    @Transient val platformId: String? = null,
    @Transient override val qoe: Map<String, Any>? = null,
) : QoEEventData {
    companion object {
        const val PQM_GROUP_ID_DEFAULT = "-1"
        const val PQM_VERSION_DEFAULT = "0.0.0"
    }
}
