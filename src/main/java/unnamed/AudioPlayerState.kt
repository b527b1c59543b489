package unnamed

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

/**
 * The fullscreen audio player's view state: the media it plays, its title and subtitle as the
 * media session publishes them, and where its playback stands.
 */
data class AudioPlayerState(
    val mediaId: String,
    val title: String? = null,
    val subtitle: String? = null,
    val status: Status = Status.Loading,
) : EventPayload2 {

    enum class Status { Loading, Playing, Paused, Failed }

    companion object {
        /**
         * The session's state for [mediaId]: its metadata and playback state count only once the
         * session has the screen's media; until then it is loading. An error state is the
         * failure of the screen's request (the service publishes it without metadata).
         */
        fun of(mediaId: String, metadata: MediaMetadataCompat?, state: PlaybackStateCompat?): AudioPlayerState {
            if (state?.state == PlaybackStateCompat.STATE_ERROR) return AudioPlayerState(mediaId, status = Status.Failed)
            if (metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != mediaId) return AudioPlayerState(mediaId)
            val status = when (state?.state) {
                PlaybackStateCompat.STATE_PLAYING -> Status.Playing
                PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_STOPPED -> Status.Paused
                else -> Status.Loading
            }
            return AudioPlayerState(
                mediaId,
                metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE),
                metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE),
                status,
            )
        }
    }
}

/** What the fullscreen audio player's controls ask of the session. */
sealed interface AudioPlayerIntent : MviAction {
    data object Play : AudioPlayerIntent
    data object Pause : AudioPlayerIntent
}
