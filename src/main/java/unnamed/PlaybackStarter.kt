package unnamed

/** Starts a prepared player; the media session wrapper calls it once the session is active. */
object PlaybackStarter {
    fun start(player: MediaPlayer2) {
        player.start()
    }
}
