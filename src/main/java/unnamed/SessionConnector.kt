package unnamed

import android.os.Bundle

/**
 * What the media session's callback hands its transport controls to: the current player and the
 * service's handling of skips, stop and media id commands.
 */
interface SessionConnector {
    fun getPlayer(): MediaPlayer2?
    fun onPlay()
    fun onPause()
    fun onStop()
    fun onSeekTo(position: Long)
    fun fastForward()
    fun rewind()

    /** Loads [command] (a media id) without starting it. */
    fun dispatchCommand(command: String, extras: Bundle?)

    /** Loads [command] (a media id) and starts it. */
    fun dispatchCommandWithFlag(command: String, extras: Bundle?)
}
