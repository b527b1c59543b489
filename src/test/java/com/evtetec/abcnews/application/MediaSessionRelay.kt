package com.evtetec.abcnews.application

import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession

/**
 * The system's part of a media session that Robolectric leaves out: the metadata and playback
 * state a session sets reach the controllers of its token (on a phone the media session service
 * carries them), as their values and through their callbacks.
 */
object MediaSessionRelay {
    private val controllers = CopyOnWriteArrayList<Controller>()

    private fun of(token: MediaSession.Token) = controllers.filter { it.token == token }

    @Implements(MediaSession::class)
    class Session : ShadowMediaSession() {
        @RealObject
        private lateinit var session: MediaSession

        @Implementation
        fun setMetadata(value: MediaMetadata?) = of(session.sessionToken).forEach { it.executeOnMetadataChanged(value) }

        @Implementation
        fun setPlaybackState(value: PlaybackState?) = of(session.sessionToken).forEach { it.executeOnPlaybackStateChanged(value) }
    }

    @Implements(MediaController::class)
    class Controller : ShadowMediaController() {
        var token: MediaSession.Token? = null

        @Implementation
        override fun __constructor__(context: Context, token: MediaSession.Token) {
            super.__constructor__(context, token)
            this.token = token
            controllers += this
        }
    }
}
