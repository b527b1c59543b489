/*
 * Collects snapshot events for a playback and, on each drain, hands them in one batch to a
 * listener as snapshot data tagged with the playback context, network type and a monotonic
 * timestamp. The event list, the enabled and initialized flags and the listener are shared state,
 * and drain is synchronized while setInitialized is not.
 */
package com.jalnovo.sdk.internal.media.qoe

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.logging.MonotonicTimestampProvider
import com.jalnovo.sdk.media.AnalyticsNetworkHelper
import com.jalnovo.sdk.media.PlaybackContext
import com.jalnovo.sdk.media.qoe.PlaybackSnapshotEventData
import com.jalnovo.sdk.media.qoe.SnapshotEvent
import com.jalnovo.sdk.session.SessionInfoExtension

import javax.inject.Provider

internal class DefaultSnapshotEventBuffer(
    private val transactionProvider: Provider<Any>,
    private val configurationProvider: RxConfigurationProvider,
    private val sessionInfoExtension: SessionInfoExtension,
    private val networkHelper: AnalyticsNetworkHelper,
    private val monotonicTimestampProvider: MonotonicTimestampProvider
) : SnapshotEventBuffer {
    private val buffer = mutableListOf<SnapshotEvent>()

    private var enabled: Boolean = false
    private var initialized: Boolean = false

    private var listener: SnapshotEventBufferListener? = null

    @Synchronized
    override fun drain(
        playbackContext: PlaybackContext,
        playbackEnded: Boolean,
        programBoundaryInfoBlock: String?
    ) {
        if (enabled) {
            if (playbackEnded) {
                enabled = false
            }
            // Copying and then clearing gives the listener a list that later buffer changes cannot
            // alter, and each event is posted at most once.
            val snapshotEvents = buffer.toList()
            buffer.clear()
            // A missing version or group id falls back to a fixed default, but a null session id
            // or product type throws here, before anything is posted.
            val eventData = PlaybackSnapshotEventData(
                pqmVersion = playbackContext.pqmVersion ?: "0.0.0",
                pqmGroupId = playbackContext.pqmGroupId ?: "-1",
                snapshotEvents = snapshotEvents,
                playbackSessionId = playbackContext.playbackSessionId!!,
                productType = playbackContext.productType!!,
                networkType = networkHelper.currentNetworkType(),
                contentKeys = playbackContext.contentKeys,
                monotonicTimestamp = monotonicTimestampProvider.timestamp,
                mediaFetchSucceeded = true,
                programBoundaryInfoBlock = programBoundaryInfoBlock,
                playbackIntent = playbackContext.playbackIntent,
                data = playbackContext.data,
                platformId = playbackContext.platformId
            )
            listener?.postSnapshotEventData(eventData)
        }
        // This reset runs even when draining is disabled; for example, an ended playback with
        // three buffered events posts all three, then blocks further drains and drops the
        // listener.
        if (playbackEnded) {
            setInitialized(false)
            listener = null
        }
    }

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }
}
