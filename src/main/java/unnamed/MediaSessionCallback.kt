package unnamed

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat

/**
 * The media session's callback: each transport control goes to the [SessionConnector]. A play
 * request for a media id starts it once loaded; a prepare request only loads it.
 */
class MediaSessionCallback(private val connector: SessionConnector) : MediaSessionCompat.Callback() {
    override fun onPlay() = connector.onPlay()

    override fun onPause() = connector.onPause()

    override fun onStop() = connector.onStop()

    override fun onSeekTo(pos: Long) = connector.onSeekTo(pos)

    override fun onFastForward() = connector.fastForward()

    override fun onRewind() = connector.rewind()

    override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) =
        connector.dispatchCommandWithFlag(mediaId, extras)

    override fun onPrepareFromMediaId(mediaId: String, extras: Bundle?) =
        connector.dispatchCommand(mediaId, extras)
}
