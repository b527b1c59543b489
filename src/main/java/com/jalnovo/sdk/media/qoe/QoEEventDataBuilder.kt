package com.jalnovo.sdk.media.qoe

import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent

/**
 * Fills one QoE event's data field by field (QOEEventFactory, the analytics listener) before
 * QOEEventUpdater stamps and builds it. Each setter returns the builder; the event builders
 * return their own type, so that their own fields chain on.
 */
interface QoEEventDataBuilder {
    /** The device's platform id: not a field of the event, the listener puts it on the dust device. */
    val platformId: String?

    fun playbackIntent(playbackIntent: PlaybackIntent?): QoEEventDataBuilder
    fun playbackSessionId(playbackSessionId: String?): QoEEventDataBuilder
    fun productType(productType: ProductType?): QoEEventDataBuilder
    fun platformId(platformId: String?): QoEEventDataBuilder
    fun playheadPosition(playheadPosition: Long?): QoEEventDataBuilder
    fun videoBitrate(videoBitrate: Long?): QoEEventDataBuilder
    fun networkType(networkType: NetworkType?): QoEEventDataBuilder
    fun programBoundaryInfoBlock(programBoundaryInfoBlock: String?): QoEEventDataBuilder
    fun clientGroupIds(clientGroupIds: String?): QoEEventDataBuilder
    fun serverGroupIds(serverGroupIds: String?): QoEEventDataBuilder
    fun data(data: Map<String, Any?>?): QoEEventDataBuilder
    fun qoe(qoe: Map<String, Any?>?): QoEEventDataBuilder
    fun monotonicTimestamp(monotonicTimestamp: Int?): QoEEventDataBuilder

    /** Throws IllegalArgumentException when a field the event requires was not given. */
    fun build(): QoEEventData
}
