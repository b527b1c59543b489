package com.evtetec.dmp.media3

import com.evtetec.dmp.MarkerInfo
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope

/**
 * Tracks and provides markers reached during playback timeline events.
 *
 * This class is responsible for:
 * - Maintaining the list of available markers
 * - Tracking marker positions during timeline progression
 * - Determining which markers have been reached between timeline events
 *
 * Note: Changing the `markers` list will affect calculation of reached markers for
 * the next timeline event.
 *
 * @see onSeek
 */
@PlaybackSessionScope
class SdkMarkerManager {

    private var lastTimelineEvent: Long = 0

    var markers: List<MarkerInfo> = emptyList()

    /**
     * A marker is reached when its start lies in (lastTimelineEvent, playbackTime], so each is
     * reported once. For example, with last 1000 and time 2000, starts 1001..2000 qualify but 1000
     * does not.
     */
    fun getReachedMarkers(playbackTime: Long): List<MarkerInfo> = markers.filter {
        lastTimelineEvent + 1 <= it.startPosition && it.startPosition <= playbackTime
    }.also {
        lastTimelineEvent = playbackTime
    }

    /**
     * Markers between the old position and the seek target are never reported.
     */
    fun onSeek(playbackTime: Long) {
        lastTimelineEvent = playbackTime
    }
}
