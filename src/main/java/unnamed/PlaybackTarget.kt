package unnamed

import android.net.Uri

/**
 * The link a video opens under (written from its implementer `VideoUriBuilder`, which the player
 * modules give the video binders: no file of the tree declares it).
 */
fun interface PlaybackTarget {
    fun toUri(videoId: String): Uri
}
