package com.evtetec.dmp.internal.conviva

import android.content.Context
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaExperienceAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.TimelineInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * The Conviva SDK's poll of the player: each update reports the playhead and the buffered length of
 * the session's latest timeline progress (nothing before the first one).
 */
internal class ConvivaVideoAnalyticsCallback(
    events: Flow<PlaybackSessionEvent>,
    scope: CoroutineScope,
    private val analytics: ConvivaVideoAnalytics,
) : ConvivaExperienceAnalytics.ICallback {

    @Volatile
    private var timeline: TimelineInfo? = null

    init {
        scope.launch {
            events.filterIsInstance<PlaybackSessionEvent.TimelineProgressEvent>().collect { timeline = it.timeline }
        }
    }

    override fun update() {
        val timeline = timeline ?: return
        analytics.reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.PLAY_HEAD_TIME, timeline.playheadPosition)
        analytics.reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.BUFFER_LENGTH, timeline.bufferedDuration)
    }

    override fun update(data: String) = update()
}

/** Starts the Conviva SDK for the customer key, with the gateway URL when one is given. */
internal fun initializeConviva(context: Context, customerKey: String, gatewayUrl: String?) {
    val settings = buildMap<String, Any> { gatewayUrl?.let { put(ConvivaSdkConstants.GATEWAY_URL, it) } }
    ConvivaAnalytics.init(context, customerKey, settings)
}
