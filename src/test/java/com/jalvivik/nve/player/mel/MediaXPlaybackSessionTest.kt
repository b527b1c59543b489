/*
 * Checks how MediaXPlaybackSession connects the ad engine to the media engine's PlaybackSession.
 * Each addPlaybackSessionListener id registers a new MediaXPlaybackSessionListener with the engine
 * session, and removePlaybackSessionListener with the same id unregisters it. EngineSession
 * records what is registered and answers every other query with a fixed value. NoBreaks is an
 * InterstitialController with no breaks or interstitials. The test reads the engine's listener
 * list after each add and remove to see what the session did.
 */
package com.jalvivik.nve.player.mel

import com.evtetec.dmp.sgai.amp.BreakSession
import com.evtetec.dmp.sgai.amp.Interstitial
import com.evtetec.dmp.sgai.amp.InterstitialController
import com.evtetec.dmp.sgai.amp.InterstitialSession
import com.evtetec.dmp.sgai.amp.PlaybackSession
import com.evtetec.dmp.sgai.amp.data.Break
import com.evtetec.dmp.sgai.amp.data.PlaybackTimelineManager
import com.evtetec.dmp.sgai.amp.data.PlayerMode
import com.evtetec.dmp.sgai.amp.data.Playhead
import com.evtetec.dmp.sgai.amp.data.SeekableRange
import com.evtetec.dmp.sgai.amp.data.TimelineMarker
import com.jalnovo.sdk.pqoe.models.AdErrorData
import com.jalnovo.sdk.pqoe.models.ServerRequest
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaXPlaybackSessionTest {

    /** The media engine's session: keeps the listeners the ad engine registers. */
    private class EngineSession : PlaybackSession() {
        /**
         * Changed only by add and remove, so its size is the number of listeners the session
         * currently has registered with the engine.
         */
        val listeners = mutableListOf<Listener>()
        override fun addPlaybackSessionListener(listener: Listener) { listeners += listener }
        override fun removePlaybackSessionListener(listener: Listener) { listeners -= listener }
        override fun addTimelineMarker(marker: TimelineMarker) = Unit
        override fun removeTimelineMarker(marker: TimelineMarker) = Unit
        override fun updateTimelineMarker(marker: TimelineMarker) = Unit
        override fun getTimelineMarkers(): List<TimelineMarker> = emptyList()
        override fun getPlayhead(): Playhead? = null
        override fun getSeekableRange(): SeekableRange? = null
        override fun getPlayerMode(): PlayerMode? = null
        override fun getAutoPlay() = false
        override fun getAudioBitrate() = 0L
        override fun getVideoBitrate() = 0L
        override fun getVolume() = 1.0
        /**
         * This is the one fixed answer the test reads back, through getIsLive.
         */
        override fun isLive() = true
        override fun play() = true
        override fun pause() = true
        override fun seek(position: Long) = true
        override fun skipAssetSession() = false
    }

    /**
     * Members the session should not need call error("unused"), which throws
     * IllegalStateException, so if the session reaches them the test fails.
     */
    private object NoBreaks : InterstitialController() {
        override val mainContentTimelineManager: PlaybackTimelineManager get() = error("unused")
        override val breakSessions: List<BreakSession> = emptyList()
        override val breakMap: Map<String, BreakSession> = emptyMap()
        override val interstitialSessions: List<InterstitialSession> = emptyList()
        override val interstitialMap: Map<Interstitial, InterstitialSession> = emptyMap()
        override var activeInterstitial: InterstitialSession? = null
        override var activeBreak: BreakSession? = null
        override fun initiatePlayback() = Unit
        override fun scheduleBreak(breakData: Break, startPositionProvider: Provider<Long?>) = error("unused")
        override fun scheduleInterstitial(interstitial: Interstitial) = error("unused")
        override fun playBreak(session: BreakSession) = Unit
        override fun playInterstitial(session: InterstitialSession) = Unit
        override fun updateBreakSession(breakSession: BreakSession) = Unit
        override fun signalProgramRollover(endingAvailId: String, startingAvailId: String) = Unit
        override fun reportBeaconError(adServerRequest: ServerRequest, adErrorData: AdErrorData) = Unit
    }

    @Test
    fun theNativeAdEngineRegistersListenersByIdAndARepeatedIdLeavesTheEarlierOneRegistered() {
        val engine = EngineSession()
        // Building the session must not touch NoBreaks' throwing members, or the test fails here.
        val session = MediaXPlaybackSession(engine, NoBreaks)

        session.addPlaybackSessionListener("a")
        session.addPlaybackSessionListener("b")
        assertEquals(2, engine.listeners.size)
        // The engine receives wrapper listener objects, not the ids, so removing by id depends on
        // the session remembering which wrapper each id created.
        assertTrue(engine.listeners.all { it is MediaXPlaybackSessionListener })

        session.removePlaybackSessionListener("a")
        // An unknown id does not throw and does not change the engine's list, so the count stays
        // at one.
        session.removePlaybackSessionListener("unknown")
        assertEquals(1, engine.listeners.size)

        // "b" again: the map now names the new listener only, so one removal leaves the first
        session.addPlaybackSessionListener("b")
        session.removePlaybackSessionListener("b")
        session.removePlaybackSessionListener("b")
        assertEquals(1, engine.listeners.size)
        // getIsLive gives true, the value EngineSession's isLive returns.
        assertTrue(session.getIsLive())
    }
}
