package com.jalvivik.nve.player

import androidx.media3.common.Player

/**
 * When the playback state changes to STATE_READY while [MediaXPlayer.getPlayWhenReady] is true,
 * calls [MediaXPlayer.play] to start playing
 */
internal class PlaybackStateChangeListener(val player: MediaXPlayer): Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // play() needs both conditions. Reaching READY with playWhenReady false does nothing here.
        if (playbackState == Player.STATE_READY && player.playWhenReady) {
            player.play()
        }
    }
}
