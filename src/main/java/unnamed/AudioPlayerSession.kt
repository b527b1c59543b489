package unnamed

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.evtetec.media.player.mediasession.MediaPlaybackService
import io.reactivex.Observable

/**
 * The fullscreen audio player's intents and results: while the screen's cycle runs it is connected
 * to the background audio service's media session (MediaPlaybackService) and asks it to play the
 * screen's media with the screen's extras (type, params and start position: what the service's
 * play request reads), unless the session already has that media (the screen opened from the
 * service's notification). The session's metadata and playback state are the view state; play and
 * pause go to its transport controls.
 */
class AudioPlayerSession(
    private val context: Context,
    private val mediaId: String,
    private val extras: Bundle?,
) : IntentProcessor<AudioPlayerState, Event2> {

    private var controller: MediaControllerCompat? = null

    override fun process(intent: MviAction) {
        val controls = controller?.transportControls ?: return
        when (intent) {
            AudioPlayerIntent.Play -> controls.play()
            AudioPlayerIntent.Pause -> controls.pause()
        }
    }

    override fun results(): Observable<Pair<AudioPlayerState, Event2?>> = Observable.create { emitter ->
        fun emit(state: AudioPlayerState) = emitter.onNext(Pair(state, null))
        val updates = object : MediaControllerCompat.Callback() {
            override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
                controller?.let { emit(AudioPlayerState.of(mediaId, metadata, it.playbackState)) }
            }

            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                controller?.let { emit(AudioPlayerState.of(mediaId, it.metadata, state)) }
            }
        }
        lateinit var browser: MediaBrowserCompat
        browser = MediaBrowserCompat(context, ComponentName(context, MediaPlaybackService::class.java), object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() {
                val session = MediaControllerCompat(context, browser.sessionToken)
                controller = session
                session.registerCallback(updates)
                if (session.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != mediaId) {
                    session.transportControls.playFromMediaId(mediaId, extras)
                }
                emit(AudioPlayerState.of(mediaId, session.metadata, session.playbackState))
            }

            override fun onConnectionSuspended() {
                controller?.unregisterCallback(updates)
                controller = null
            }

            override fun onConnectionFailed() {
                emit(AudioPlayerState(mediaId, status = AudioPlayerState.Status.Failed))
            }
        }, null)
        emit(AudioPlayerState(mediaId))
        browser.connect()
        emitter.setCancellable {
            controller?.unregisterCallback(updates)
            controller = null
            browser.disconnect()
        }
    }

    override fun stop() {
    }
}
