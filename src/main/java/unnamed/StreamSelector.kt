package unnamed

/** Gives the player a stream plays in, by the stream's url. */
interface StreamSelector {
    fun select(streamUrl: String): PlayerApi
}
