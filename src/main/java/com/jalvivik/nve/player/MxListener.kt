package com.jalvivik.nve.player

import androidx.media3.common.PlaybackException
import com.jalvivik.nve.player.json.CueEvent
import com.jalvivik.nve.player.json.VideoTrack

/**
 * The player's own events, beside media3's Player.Listener: cues, stop, DRM challenges, load
 * information, recoverable errors, position, profile, SIMID messages and video track changes.
 * Each does nothing unless overridden, so a listener takes only the events it wants.
 */
interface MxListener {
    fun onNewCueEvent(cueEvent: CueEvent) {}

    fun onPlayerStopped() {}

    fun onDrmChallengeGenerated(challenge: ByteArray?) {}

    fun onLoadInformationEvent(loadInfo: LoadInformationEvent) {}

    fun onPlayerRecoverableError(error: PlaybackException) {}

    fun onPositionChanged(positionSeconds: Float) {}

    fun onProfileEvent(profileEvent: ProfileEvent) {}

    fun onSIMID(message: String) {}

    fun onVideoTrackChanged(videoTrack: VideoTrack) {}
}
