/*
 * Lists the content API's endpoints, each paired with the identifier string the configuration uses
 * for it. Callers that take any ValueSource2 read that string through getValue, so they can look
 * an endpoint up by its configuration key without knowing this enum.
 */
package unnamed;

/**
 * The endpoints of the content API's configuration (configuration/configuration-<stage>.json in
 * the assets), each known there by its identifier name, its value.
 */
public enum ApiEndpoint implements ValueSource2 {
    /**
     * Each value is the constant's name in lower camel case; for example, FETCH_TOPIC_LAYOUT
     * becomes "fetchTopicLayout", and VIDEO_PLAYBACK_V2 keeps its suffix as "videoPlaybackV2".
     */
    DELETE_FOLLOW("deleteFollow"),
    DELETE_PREFERENCE("deletePreference"),
    EXPERIMENTS("experiments"),
    FASTCAST_PROFILE("fastcastProfile"),
    FASTCAST_WEB_SOCKET_LOAD_BALANCER("fastcastWebSocketLoadBalancer"),
    FETCH_ALL_FOLLOW("fetchAllFollow"),
    FETCH_ALL_PROGRESS("fetchAllProgress"),
    FETCH_ARTICLE("fetchArticle"),
    FETCH_ARTICLE_LAYOUT("fetchArticleLayout"),
    FETCH_AUDIO_MEDIA("fetchAudioMedia"),
    FETCH_BLOG("fetchBlog"),
    FETCH_BLOG_ENTRY("fetchBlogEntry"),
    FETCH_BLOG_LAYOUT("fetchBlogLayout"),
    FETCH_BROWSE("fetchBrowse"),
    FETCH_DEEPLINK("fetchDeeplink"),
    FETCH_FOLLOW_RACES("fetchFollowRaces"),
    FETCH_GALLERY("fetchGallery"),
    FETCH_LOCATION_API("fetchLocationApi"),
    FETCH_MY_NEWS_FEED("fetchMyNewsFeed"),
    FETCH_PHOTO("fetchPhoto"),
    FETCH_PODCAST("fetchPodcast"),
    FETCH_PODCAST_LAYOUT("fetchPodcastLayout"),
    FETCH_PODCAST_SHOW("fetchPodcastShow"),
    FETCH_PREFERENCES("fetchPreferences"),
    FETCH_RECOMMENDED_FOLLOWS("fetchRecommendedFollows"),
    FETCH_SEARCH("fetchSearch"),
    FETCH_SHOW("fetchShow"),
    FETCH_SHOW_ENTITY("fetchShowEntity"),
    FETCH_TOPIC("fetchTopic"),
    FETCH_TOPIC_LAYOUT("fetchTopicLayout"),
    FETCH_VERSION_CHECK("fetchVersionCheck"),
    FETCH_VIDEO_EXTENDED_LAYOUT("fetchVideoExtendedLayout"),
    FETCH_VIDEO_MEDIA("fetchVideoMedia"),
    FETCH_WATCH_SCHEDULE("fetchWatchSchedule"),
    FETCH_WEATHER_FEED("fetchWeatherFeed"),
    FETCH_WEATHER_LOCATION("fetchWeatherLocation"),
    MANAGE_INTERESTS("manageInterests"),
    PODCAST_PLAYBACK("podcastPlayback"),
    SAVE_FOLLOWS("saveFollows"),
    SAVE_PREFERENCES("savePreferences"),
    SAVE_PROGRESS("saveProgress"),
    VIDEO_PLAYBACK_V2("videoPlaybackV2");

    /**
     * Set once per constant when the enum is loaded and never reassigned.
     */
    private final String value;

    ApiEndpoint(String value) {
        this.value = value;
    }

    /**
     * Returns the configuration identifier, not the enum name: FETCH_ARTICLE gives "fetchArticle",
     * while name() gives "FETCH_ARTICLE".
     */
    @Override
    public String getValue() {
        return value;
    }
}
