package unnamed

/**
 * Makes the ads loader of one playback request from the request's parameters (`PodcastAwareSource`
 * puts it into the player's creation dependencies; the app's factory is `DmpPlayerFactory`).
 */
fun interface AdsLoaderFactory {
    fun createAdsLoader(params: Map<String, *>): AdsLoader2
}
