package unnamed

/**
 * Makes the ads loader of one play request from the request's params. Written from its callers
 * (`PlaybackRequestFactory`, `PodcastAwareSource`) and its implementer `DmpPlayerFactory`.
 */
interface AdsLoaderFactory {
    fun createAdsLoader(params: Map<*, *>): AdsLoader2
}
