/*
 * Keeps a playback session's timeline markers in step with its interstitial sessions. Markers are
 * matched by interstitial id, so adding the same interstitial twice has no effect, and removal
 * affects only the first match.
 */
package com.evtetec.dmp.sgai.ext

import com.evtetec.dmp.sgai.amp.InterstitialSession
import com.evtetec.dmp.sgai.amp.PlaybackSession
import com.evtetec.dmp.sgai.amp.data.TimelineMarker

/**
 * Adds a timeline marker for the session's interstitial unless one with the same id already exists.
 */
internal fun PlaybackSession.addTimelineMarker(session: InterstitialSession) {
    // Duplicates are detected by id alone, not by position.
    if (timelineMarkers.none { it.id == session.interstitial.id }) {
        addTimelineMarker(
            TimelineMarker(
                session.interstitial.startPositionMs,
                session.interstitial.endPositionMs,
                session.interstitial.id,
                null,
                session
            )
        )
    }
}

/**
 * Removing a marker that is not present does nothing.
 */
internal fun PlaybackSession.removeTimelineMarker(session: InterstitialSession) {
    timelineMarkers
        .firstOrNull { it.id == session.interstitial.id }
        ?.also { removeTimelineMarker(it) }
}
