package unnamed

/** Play, pause, stop and seek go straight to the current player; without one they do nothing. */
abstract class MediaCallbackBase : SessionConnector {
    override fun onPlay() {
        getPlayer()?.start()
    }

    override fun onPause() {
        getPlayer()?.pause()
    }

    override fun onStop() {
        getPlayer()?.stop()
    }

    override fun onSeekTo(position: Long) {
        getPlayer()?.seekTo(position.toInt())
    }
}
