package unnamed

/** Takes the errors the player's sources report beside playback (a subtitle that fails to load). */
fun interface ErrorRelay {
    fun accept(error: Throwable)
}
