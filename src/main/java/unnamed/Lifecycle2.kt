package unnamed

/** A helper tied to a player's life: attached once the player is loaded, released with it. */
interface Lifecycle2 {
    fun attach(player: MediaPlayer2)
    fun release()
}
