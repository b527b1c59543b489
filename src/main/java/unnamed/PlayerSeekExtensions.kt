package unnamed

/** Skips a player forward or back by whole seconds, kept between the start and the duration. */
object PlayerSeekExtensions {
    @JvmStatic
    fun seekForward(player: MediaPlayer2, seconds: Int) {
        val target = player.currentPosition() + seconds * 1000L
        val duration = player.duration
        player.seekTo((if (duration > 0) minOf(target, duration.toLong()) else target).toInt())
    }

    @JvmStatic
    fun seekBackward(player: MediaPlayer2, seconds: Int) {
        player.seekTo(maxOf(0L, player.currentPosition() - seconds * 1000L).toInt())
    }
}
