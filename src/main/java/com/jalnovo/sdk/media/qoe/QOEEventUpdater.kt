/*
 * Prepares QoE analytics events for sending. Each builder passed to prepareEvent is stamped with a
 * monotonic timestamp, built, and paired with a Moshi type for its AnalyticsEvent wrapper. The
 * instance keeps session state across calls: a requested startup opens tracking, a ready startup
 * measures startup time, and a playback ended event closes the session. After that, every later
 * event is dropped until a new requested startup arrives.
 */
package com.jalnovo.sdk.media.qoe

import com.jalvivik.core.logging.LogDispatcher
import com.jalnovo.sdk.internal.plugin.LoggingApiExtension
import com.jalnovo.sdk.internal.telemetry.dust.DefaultDustClientData
import com.jalnovo.sdk.logging.MonotonicTimestampProvider
import com.jalnovo.sdk.media.AnalyticsEvent
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import com.squareup.moshi.Types
import java.lang.reflect.Type
import javax.inject.Provider

internal class QOEEventUpdater constructor(
    private val transactionProvider: Provider<LogDispatcher>,
    private val extensionInstanceProvider: ExtensionInstanceProvider,
    private val monotonicTimestampProvider: MonotonicTimestampProvider,
) {
    /**
     * Wall-clock milliseconds from the latest requested startup to a ready startup. It stays
     * unchanged if ready arrives before any requested.
     */
    private var totalVst = 0L
    /**
     * Non-null while a session is being tracked; cleared when its ended event is prepared.
     */
    private var activePlaybackSessionId: String? = null
    /**
     * Once true, prepareEvent returns null for every builder until a requested startup arrives
     * with no active session.
     */
    private var didSendEndedEvent = false
    private var videoStartTimestamp = 0L

    fun prepareEvent(eventDataBuilder: QoEEventDataBuilder): Pair<QoEEventData, Type>? {
        if(eventDataBuilder is PlaybackStartupEventData.Builder) {
            if(eventDataBuilder.startupActivity == StartupActivity.requested) {
                // Reset on every requested startup, even when a session is already active, so
                // ready measures from the latest request.
                videoStartTimestamp = System.currentTimeMillis()
                // A second requested startup during an active session keeps the first session id
                // and leaves the ended flag untouched.
                if (activePlaybackSessionId == null) {
                    transactionProvider.get().e(
                        this,
                        "QOEEventUpdater",
                        "<-> prepareEvent(tracking playback for session: ${eventDataBuilder.playbackSessionId}")
                    didSendEndedEvent = false

                    activePlaybackSessionId = eventDataBuilder.playbackSessionId
                }
            }
            if(eventDataBuilder.startupActivity == StartupActivity.ready) {
                if(videoStartTimestamp != 0L)
                    totalVst = System.currentTimeMillis() - videoStartTimestamp
            }
        } else if (eventDataBuilder is ErrorEventData.Builder) {
            // The analytics provider is looked up, but no dictionary version is attached to the event
            extensionInstanceProvider.get(LoggingApiExtension::class.java)?.instance?.getAnalyticsProvider()
            eventDataBuilder.dictionaryVersion(null)
        }

        // This gate runs after the startup handling so that a fresh requested startup can clear
        // the flag and pass. For example, after ended(A), heartbeats return null until
        // requested(B).
        if(didSendEndedEvent) {
            transactionProvider.get().e(
                this,
                "QOEEventUpdater",
                "<-> prepareEvent(An ended event has already been sent and there has been no new " +
                    "playback session started. Not sending event ${eventDataBuilder.build()})")
            return null
        }

        // If the builder fails, the error is logged and null is returned without touching session
        // state.
        val event = try {
            eventDataBuilder.monotonicTimestamp(monotonicTimestampProvider.getTimestamp())
            eventDataBuilder.build()
        } catch(throwable: Throwable) {
            transactionProvider.get().f(throwable)
            return null
        }

        val type = createParameterizedType(event)
        val sendEvent = event to type

        // The session closes only after the ended event built successfully, so a failed build
        // leaves tracking open.
        if(eventDataBuilder is PlaybackEventData.Builder
            && eventDataBuilder.playbackActivity == PlaybackActivity.ended) {
            transactionProvider.get().e(
                this,
                "QOEEventUpdater",
                "<-> prepareEvent(sending ended event for session: $activePlaybackSessionId")
            activePlaybackSessionId = null
            didSendEndedEvent = true
        }

        return sendEvent
    }

    companion object {
        /**
         * For a PlaybackEventData this yields
         * AnalyticsEvent<DefaultDustClientData<PlaybackEventData>>, using the runtime class rather
         * than the declared QoEEventData type.
         */
        fun createParameterizedType(event: QoEEventData): Type {
            return Types.newParameterizedType(
                AnalyticsEvent::class.java,
                Types.newParameterizedType(DefaultDustClientData::class.java, event::class.java)
            )
        }
    }
}
