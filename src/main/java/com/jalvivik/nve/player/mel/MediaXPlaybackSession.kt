/*
 * Presents the engine's PlaybackSession to the MediaX AdServer by wrapping it: the overrides
 * forward playback control, markers, listeners and state queries to the wrapped playbackSession.
 * The @Keep methods are the entry points from the MediaX side; the marker methods convert a
 * MediaXTimelineMarker with into() and reuse the overrides. The listener methods work by string
 * id, creating a MediaXPlaybackSessionListener tied to the interstitial controller and keeping it
 * in listenerMap, so the same object can later be removed from the player.
 */
package com.jalvivik.nve.player.mel

import androidx.annotation.Keep

import com.jalvivik.nve.player.mel.adapter.MediaXTimelineMarker

import com.evtetec.dmp.sgai.amp.InterstitialController as PlaybackEventBus
import com.evtetec.dmp.sgai.amp.PlaybackSession
import com.evtetec.dmp.sgai.amp.PlaybackSession.Listener as PlaybackSessionListener
import com.evtetec.dmp.sgai.amp.data.PlayerMode
import com.evtetec.dmp.sgai.amp.data.Playhead
import com.evtetec.dmp.sgai.amp.data.SeekableRange
import com.evtetec.dmp.sgai.amp.data.TimelineMarker

/**
 * An implementation of PlaybackSession for MediaX AdServer
 *
 * @param playbackSession Media Engine implementation of PlaybackSession.
 * @param interstitialController Custom implementation of InterstitialController.
 */
class MediaXPlaybackSession(
    private val playbackSession: PlaybackSession,
    private val interstitialController: PlaybackEventBus,
) : PlaybackSession() {

    /**
     * Internal map from MediaX AdServer listener ids to the [PlaybackSessionListener] registered
     * with the Player.
     */
    private val listenerMap = mutableMapOf<String, PlaybackSessionListener>()

    override fun addTimelineMarker(marker: TimelineMarker) {
        playbackSession.addTimelineMarker(marker)
    }

    override fun removeTimelineMarker(marker: TimelineMarker) {
        playbackSession.removeTimelineMarker(marker)
    }

    override fun updateTimelineMarker(marker: TimelineMarker) {
        playbackSession.updateTimelineMarker(marker)
    }

    override fun seek(position: Long): Boolean {
        return playbackSession.seek(position)
    }

    override fun pause(): Boolean {
        return playbackSession.pause()
    }

    override fun play(): Boolean {
        return playbackSession.play()
    }

    override fun getVolume(): Double = playbackSession.volume

    override fun getAudioBitrate(): Long = playbackSession.audioBitrate

    override fun getVideoBitrate(): Long = playbackSession.videoBitrate

    override fun isLive(): Boolean {
        return playbackSession.isLive()
    }

    override fun skipAssetSession(): Boolean {
        TODO("Not yet implemented")
    }

    override fun getPlayerMode(): PlayerMode = playbackSession.playerMode

    override fun getTimelineMarkers(): List<TimelineMarker> = playbackSession.timelineMarkers

    override fun getPlayhead(): Playhead? {
            return playbackSession.playhead
        }

    override fun getSeekableRange(): SeekableRange? {
            return playbackSession.seekableRange
        }

    override fun removePlaybackSessionListener(listener: PlaybackSessionListener) {
        playbackSession.removePlaybackSessionListener(listener)
    }

    override fun addPlaybackSessionListener(listener: PlaybackSessionListener) {
        playbackSession.addPlaybackSessionListener(listener)
    }


    override fun getAutoPlay(): Boolean = playbackSession.autoPlay

    @Keep
    fun addPlaybackSessionListener(id: String) {
        // The listener is registered with the wrapped session before it is stored; a repeated id
        // builds and registers another listener and replaces the map entry, so only the newest one
        // stays removable by id.
        MediaXPlaybackSessionListener(id, interstitialController).also {
            addPlaybackSessionListener(it)
            listenerMap[id] = it
        }
    }

    /**
     * The converted marker goes through the TimelineMarker override, so it reaches the wrapped
     * session unchanged.
     */
    @Keep
    fun addTimelineMarker(adapter: MediaXTimelineMarker) = addTimelineMarker(adapter.into())

    /**
     * Platform-facing name for isLive(), which asks the wrapped session.
     */
    @Keep
    fun getIsLive() = isLive()

    @Keep
    fun removePlaybackSessionListener(id: String) {
        // An id that was never added, or was already removed, yields null here and nothing is
        // removed from the player.
        listenerMap.remove(id)?.also {
            removePlaybackSessionListener(it)
        }
    }

    @Keep
    fun removeTimelineMarker(adapter: MediaXTimelineMarker) = removeTimelineMarker(adapter.into())

    @Keep
    fun updateTimelineMarker(adapter: MediaXTimelineMarker) = updateTimelineMarker(adapter.into())
}
