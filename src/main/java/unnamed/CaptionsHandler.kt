package unnamed

/** A player's captions helper: initialized before a load, released with the player. */
interface CaptionsHandler {
    val enabled: Boolean
    fun initialize()
    fun setMuted(muted: Boolean)
    fun release()
}
