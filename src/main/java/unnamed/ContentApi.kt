/*
 * Each call yields the endpoint's URL as a string, not its content, so the caller fetches it.
 * ContentMediaSource, for example, parses the URL from fetchVideoMedia, fetchAudioMedia or
 * fetchPodcast with toHttpUrl, adds the request's parameters as query parameters and hands the
 * result to PlaybackApi.media. A URL that does not parse fails that Single.
 */
package unnamed

import io.reactivex.Single

/**
 * The content API's endpoint catalogue: each call gives the full URL of one endpoint of the
 * configuration (ids filled into its path), to hand to the Retrofit service that fetches it.
 */
interface ContentApi {
    fun fetchLocalConfig(): Single<String>
    /**
     * ContentMediaSource uses this URL twice: with query parameters added for the player's audio
     * media, and as given for AudioApi.audio to build the media session's title and subtitle.
     */
    fun fetchAudioMedia(id: String): Single<String>
    fun fetchDeeplink(): Single<String>
    fun fetchShowEntity(id: String): Single<String>
    fun fetchBlogLayout(id: String): Single<String>
    fun saveFollows(): Single<String>
    fun deletePreference(id: String): Single<String>
    fun fetchPreferences(): Single<String>
    fun fetchWatchSchedule(): Single<String>
    fun fetchShow(id: String): Single<String>
    fun fetchExperiments(appVersion: String, types: List<String>): Single<String>
    fun fetchAllProgress(): Single<String>
    fun fetchLocationApi(): Single<String>
    /**
     * ContentMediaSource passes the player request's tag as id; a null or empty tag fails before
     * this is called.
     */
    fun fetchVideoMedia(id: String): Single<String>
    fun fetchWeatherLocation(): Single<String>
    fun article(id: String): Single<String>
    fun fetchTopicLayout(id: String): Single<String>
    fun blog(id: String): Single<String>
    fun blogEntry(id: String): Single<String>
    fun fetchPodcastLayout(id: String): Single<String>
    fun fetchVersionCheck(): Single<String>
    fun fetchPodcast(id: String): Single<String>
    fun fetchArticle(id: String): Single<String>
    fun fetchAllFollows(): Single<String>
    fun gallery(id: String): Single<String>
    fun fetchPodcastPlayback(id: String): Single<String>
    fun fetchBrowse(): Single<String>
    fun fetchVideoExtendedLayout(id: String): Single<String>
    fun fetchStoredFeed(): Single<String>
    fun fetchWebSocketBalancer(): Single<String>
    fun savePreferences(): Single<String>
    fun fetchRecommendedFollows(): Single<String>
    fun fetchProfile(): Single<String>
    fun photo(id: String): Single<String>
    fun fetchWeatherFeed(): Single<String>
    fun fetchFollowRaces(): Single<String>
    fun saveProgress(): Single<String>
    fun topic(id: String): Single<String>
    fun fetchVideoPlayback(id: String): Single<String>
    fun fetchPodcastShow(id: String): Single<String>
    fun deleteFollow(id: String): Single<String>
    fun fetchMyNewsFeed(): Single<String>
    fun fetchSearch(): Single<String>
    fun fetchManageInterests(): Single<String>
}
