/*
 * Fans out player callbacks to a set of registered listeners. Standard Player.Listener callbacks
 * are re-posted to a Handler on the given looper, which is the main looper by default. Each posted
 * runnable walks the listener list when it runs, not when the event arrived. The remaining
 * callbacks go synchronously, on the caller's thread, and only to the mxListeners subset. add and
 * remove keep that subset in step with the full list, so a listener that implements MxListener
 * sits in both. Both lists are CopyOnWriteArrayList, so adding or removing a listener during a
 * dispatch doesn't disturb the pass already under way.
 */
package com.jalvivik.nve.player

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import com.jalvivik.nve.player.json.CueEvent
import com.jalvivik.nve.player.json.VideoTrack
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.PlatformApi
import unnamed.PlayerEventSink

/**
 * Forwards player events to the registered listeners; Player.Listener events are posted to the handler's looper.
 */
class PlayerListeners(
    looper: Looper = Looper.getMainLooper()
) : Player.Listener, MxListener, PlayerEventSink, Iterable<Player.Listener> {

    /**
     * Full set of listeners, in the order they were added. It is the target of every posted
     * callback and is what iterator() exposes.
     */
    @VisibleForTesting
    val listeners: CopyOnWriteArrayList<Player.Listener> = CopyOnWriteArrayList()
    /**
     * Only the registered listeners that also implement MxListener. add and remove keep it in step
     * with listeners, so code that replaces this var must keep the two lists consistent.
     */
    @VisibleForTesting
    var mxListeners: CopyOnWriteArrayList<MxListener> = CopyOnWriteArrayList()
    /**
     * Bound to the constructor's looper. Posted callbacks run on that looper's thread in the order
     * they were posted, after the reporting call has already returned.
     */
    private val handler = Handler(looper)

    @MainThread
    fun add(listener: Player.Listener) {
        if (listeners.contains(listener)) {
            return
        }
        if (listener is MxListener) {
            mxListeners.add(listener)
        }
        listeners.add(listener)
    }

    /**
     * Makes the bare forEach calls in the callbacks iterate listeners. The CopyOnWriteArrayList
     * iterator works on a snapshot taken at that moment.
     */
    override fun iterator(): Iterator<Player.Listener> = listeners.iterator()

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        // The list is read inside the runnable. A listener added after the event but before the
        // runnable runs still receives it, and one removed in that window does not.
        handler.post { forEach { it?.onAudioAttributesChanged(audioAttributes) } }
    }

    @Suppress("OverridingDeprecatedMember")
    @SuppressLint("UnsafeOptInUsageError")
    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        handler.post { forEach { it?.onAudioSessionIdChanged(audioSessionId) } }
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        handler.post { forEach { it?.onAvailableCommandsChanged(availableCommands) } }
    }

    @PlatformApi
    @SuppressLint("UnsafeOptInUsageError")
    override fun onCues(cues: MutableList<Cue>) {
        handler.post { forEach { it?.onCues(cues) } }
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        handler.post { forEach { it?.onDeviceInfoChanged(deviceInfo) } }
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        handler.post { forEach { it?.onDeviceVolumeChanged(volume, muted) } }
    }

    /**
     * Not posted: it runs on the reporting thread and reaches only mxListeners, so plain
     * Player.Listener instances never see it.
     */
    override fun onDrmChallengeGenerated(challenge: ByteArray?) {
        mxListeners.forEach { it?.onDrmChallengeGenerated(challenge) }
    }

    override fun onEvents(player: Player, events: Player.Events) {
        handler.post { forEach { it?.onEvents(player, events) } }
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        handler.post { forEach { it?.onIsLoadingChanged(isLoading) } }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        handler.post { forEach { it?.onIsPlayingChanged(isPlaying) } }
    }

    override fun onLoadInformationEvent(loadInfo: LoadInformationEvent) {
        mxListeners.forEach {
            it?.onLoadInformationEvent(loadInfo)
        }
    }

    @Suppress("OverridingDeprecatedMember")
    @PlatformApi
    @SuppressLint("UnsafeOptInUsageError")
    override fun onLoadingChanged(isLoading: Boolean) {
        handler.post { forEach { it?.onLoadingChanged(isLoading) } }
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        handler.post { forEach { it?.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs) } }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        handler.post { forEach { it?.onMediaItemTransition(mediaItem, reason) } }
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        handler.post { forEach { it?.onMediaMetadataChanged(mediaMetadata) } }
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onMetadata(metadata: Metadata) {
        handler.post { forEach { it?.onMetadata(metadata) } }
    }

    /**
     * Same synchronous path as the other MxListener callbacks, so receivers may run off the
     * handler's looper thread.
     */
    override fun onNewCueEvent(cueEvent: CueEvent) {
        mxListeners.forEach { it?.onNewCueEvent(cueEvent) }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        handler.post { forEach { it?.onPlayWhenReadyChanged(playWhenReady, reason) } }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        handler.post { forEach { it?.onPlaybackParametersChanged(playbackParameters) } }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        handler.post { forEach { it?.onPlaybackStateChanged(playbackState) } }
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        handler.post { forEach { it?.onPlaybackSuppressionReasonChanged(playbackSuppressionReason) } }
    }

    override fun onPlayerError(error: PlaybackException) {
        handler.post { forEach { it?.onPlayerError(error) } }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        handler.post { forEach { it?.onPlayerErrorChanged(error) } }
    }

    override fun onPlayerRecoverableError(error: PlaybackException) {
        mxListeners.forEach { it.onPlayerRecoverableError(error) }
    }

    @Suppress("OverridingDeprecatedMember")
    @PlatformApi
    @SuppressLint("UnsafeOptInUsageError")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // This deprecated combined callback is forwarded separately from onPlayWhenReadyChanged
        // and onPlaybackStateChanged. A listener sees it only if the player calls it.
        handler.post { forEach { it?.onPlayerStateChanged(playWhenReady, playbackState) } }
    }

    override fun onPlayerStopped() {
        mxListeners.forEach { it?.onPlayerStopped() }
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        handler.post { forEach { it?.onPlaylistMetadataChanged(mediaMetadata) } }
    }

    override fun onPositionChanged(positionSeconds: Float) {
        mxListeners.forEach { it?.onPositionChanged(positionSeconds) }
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        handler.post { forEach { it?.onPositionDiscontinuity(oldPosition, newPosition, reason) } }
    }

    override fun onProfileEvent(profileEvent: ProfileEvent) {
        mxListeners.forEach { it?.onProfileEvent(profileEvent) }
    }

    override fun onRenderedFirstFrame() {
        handler.post { forEach { it?.onRenderedFirstFrame() } }
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        handler.post { forEach { it?.onRepeatModeChanged(repeatMode) } }
    }

    override fun onSIMID(message: String) {
        mxListeners.forEach { it.onSIMID(message) }
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        handler.post { forEach { it?.onSeekBackIncrementChanged(seekBackIncrementMs) } }
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        handler.post { forEach { it?.onSeekForwardIncrementChanged(seekForwardIncrementMs) } }
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        handler.post { forEach { it?.onShuffleModeEnabledChanged(shuffleModeEnabled) } }
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        handler.post { forEach { it?.onSkipSilenceEnabledChanged(skipSilenceEnabled) } }
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        handler.post { forEach { it?.onSurfaceSizeChanged(width, height) } }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        handler.post { forEach { it?.onTimelineChanged(timeline, reason) } }
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        handler.post { forEach { it?.onTrackSelectionParametersChanged(parameters) } }
    }

    override fun onTracksChanged(tracks: Tracks) {
        handler.post { forEach { it?.onTracksChanged(tracks) } }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        handler.post { forEach { it?.onVideoSizeChanged(videoSize) } }
    }

    @PlatformApi
    override fun onVideoTrackChanged(videoTrack: VideoTrack) {
        mxListeners.forEach { it?.onVideoTrackChanged(videoTrack) }
    }

    override fun onVolumeChanged(volume: Float) {
        handler.post { forEach { it?.onVolumeChanged(volume) } }
    }

    /**
     * Removes the listener from both lists. Runnables already posted read the list when they run,
     * so a removed listener does not get events still pending in the queue.
     */
    fun remove(listener: Player.Listener) {
        if (listener is MxListener) {
            mxListeners.remove(listener)
        }
        listeners.remove(listener)
    }

    /**
     * Both onCues overloads are forwarded independently. Each reaches listeners only when the
     * player calls that particular overload.
     */
    override fun onCues(cueGroup: CueGroup) {
        handler.post { forEach { it?.onCues(cueGroup) } }
    }

    @Suppress("OverridingDeprecatedMember")
    @PlatformApi
    @SuppressLint("UnsafeOptInUsageError")
    override fun onPositionDiscontinuity(reason: Int) {
        // The single-argument overload is forwarded separately from the three-argument one above.
        // A listener overriding both receives each call the player makes.
        handler.post { forEach { it?.onPositionDiscontinuity(reason) } }
    }
}
