package unnamed

/**
 * Makes the player of one video for the feed's video binders ([VideoComposePlayerComponentBinder]):
 * [PlayerModule] provides it over the player's content source. Written from its callers.
 */
fun interface PlaybackFactory {
    /** The player of the video [slug] (the content id of the card). */
    fun createApiService(slug: String): EventSink4
}
