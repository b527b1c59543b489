package unnamed;

import android.net.Uri;

import com.evtetec.dtci.cuento.configuration.endpoint.model.Endpoint;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Remote calls resolve a URL from endpointProvider for a named ApiEndpoint. fetchStoredConfig,
 * loadStoredSession, loadLocalSettings and fetchLocalFeed delegate to fallbackSource instead and
 * never consult the endpoint configuration.
 */
public final class ContentApiClient implements ContentApi, LocalContentApi {
    public final LocalContentApi fallbackSource;
    public final ConfigurationLoader endpointProvider;
    public final CacheSource cacheSource;

    public ContentApiClient(LocalContentApi fallbackSource, ConfigurationLoader endpointProvider, CacheSource cacheSource) {
        this.fallbackSource = fallbackSource;
        this.endpointProvider = endpointProvider;
        this.cacheSource = cacheSource;
    }

    @Override
    public Single fetchLocalConfig() {
        // The endpoint is not fixed. It is looked up from whatever value the cache source emits,
        // so the lookup waits for that value and never runs if the source fails.
        Single configSource = cacheSource.getLocalConfigSource();
        Function1<ValueSource2, SingleSource> handler = source ->
            EndpointUrls.resolveUrl(endpointProvider.getEndpoint(source)).toSingle();
        // The cast is needed because configSource is a raw Single. A value of another type throws
        // ClassCastException inside flatMap, which turns it into an error of the returned Single.
        return configSource.flatMap(source -> handler.invoke((ValueSource2) source));
    }

    @Override
    public Single fetchStoredConfig() {
        return fallbackSource.fetchStoredConfig();
    }

    @Override
    public Single fetchAudioMedia(String id) {
        // Each id-based fetch passes its id as a single "id" pair to resolveUrlWithParams and adds
        // no other query parameters unless wrapped.
        return EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.FETCH_AUDIO_MEDIA),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchDeeplink() {
        return EndpointUrls.resolveUrl(endpointProvider.getEndpoint(ApiEndpoint.FETCH_DEEPLINK)).toSingle();
    }

    @Override
    public Single fetchShowEntity(String id) {
        return EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.FETCH_SHOW_ENTITY),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchBlogLayout(String id) {
        // Among the layout requests, only blog, article and topic layouts get the profile
        // parameter. The podcast and video extended layouts do not.
        return withProfileParams(EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.FETCH_BLOG_LAYOUT),
                PairFactory.of("id", id)))
            .toSingle();
    }

    @Override
    public Single loadStoredSession() {
        return fallbackSource.loadStoredSession();
    }

    @Override
    public Single saveFollows() {
        return EndpointUrls.resolveUrl(endpointProvider.getEndpoint(ApiEndpoint.SAVE_FOLLOWS)).toSingle();
    }

    @Override
    public Single deletePreference(String id) {
        return EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.DELETE_PREFERENCE),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchPreferences() {
        return EndpointUrls.resolveUrl(endpointProvider.getEndpoint(ApiEndpoint.FETCH_PREFERENCES)).toSingle();
    }

    @Override
    public Single fetchWatchSchedule() {
        return EndpointUrls.resolveUrl(endpointProvider.getEndpoint(ApiEndpoint.FETCH_WATCH_SCHEDULE)).toSingle();
    }

    @Override
    public Single fetchShow(String id) {
        return EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.FETCH_SHOW),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchExperiments(String appVersion, List types) {
        // Both query parameters are appended after endpoint resolution. The types list is joined
        // with commas, so ["news", "video"] is sent as types=news,video.
        return withQueryParams(
            EndpointUrls.resolveUrl(endpointProvider.getEndpoint(ApiEndpoint.EXPERIMENTS)),
            PairFactory.of("app-version", appVersion),
            PairFactory.of("types", String.join(",", (Iterable<String>) types))
        ).toSingle();
    }

    @Override
    public Single fetchAllProgress() {
        return EndpointUrls.resolveUrl(endpointProvider.getEndpoint(ApiEndpoint.FETCH_ALL_PROGRESS)).toSingle();
    }

    @Override
    public Single fetchLocationApi() {
        return EndpointUrls.resolveUrl(endpointProvider.getEndpoint(ApiEndpoint.FETCH_LOCATION_API)).toSingle();
    }

    @Override
    public Single fetchVideoMedia(String id) {
        return EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.FETCH_VIDEO_MEDIA),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchWeatherLocation() {
        return EndpointUrls.resolveUrl(endpointProvider.getEndpoint(ApiEndpoint.FETCH_WEATHER_LOCATION)).toSingle();
    }

    @Override
    public Single article(String id) {
        return withProfileParams(EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.FETCH_ARTICLE_LAYOUT),
                PairFactory.of("id", id)))
            .toSingle();
    }

    @Override
    public Single fetchTopicLayout(String id) {
        return withProfileParams(EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.FETCH_TOPIC_LAYOUT),
                PairFactory.of("id", id)))
            .toSingle();
    }

    @Override
    public Single blog(String id) {
        return EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.FETCH_BLOG),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single blogEntry(String id) {
        return EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.FETCH_BLOG_ENTRY),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchPodcastLayout(String id) {
        return EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.FETCH_PODCAST_LAYOUT),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchVersionCheck() {
        return EndpointUrls.resolveUrl(endpointProvider.getEndpoint(ApiEndpoint.FETCH_VERSION_CHECK)).toSingle();
    }

    @Override
    public Single fetchPodcast(String id) {
        return EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.FETCH_PODCAST),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchArticle(String id) {
        return EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.FETCH_ARTICLE),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchAllFollows() {
        return EndpointUrls.resolveUrl(endpointProvider.getEndpoint(ApiEndpoint.FETCH_ALL_FOLLOW)).toSingle();
    }

    @Override
    public Single gallery(String id) {
        return EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.FETCH_GALLERY),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchPodcastPlayback(String id) {
        return EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.PODCAST_PLAYBACK),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchBrowse() {
        return EndpointUrls.resolveUrl(endpointProvider.getEndpoint(ApiEndpoint.FETCH_BROWSE)).toSingle();
    }

    @Override
    public Single fetchVideoExtendedLayout(String id) {
        return EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.FETCH_VIDEO_EXTENDED_LAYOUT),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchStoredFeed() {
        // This uses the same deferred lookup as fetchLocalConfig, and the profile parameter is
        // also appended to the resolved feed URL.
        Single configSource = cacheSource.getStoredFeedSource();
        Function1<ValueSource2, SingleSource> handler = source ->
            withProfileParams(EndpointUrls.resolveUrl(endpointProvider.getEndpoint(source))).toSingle();
        return configSource.flatMap(source -> handler.invoke((ValueSource2) source));
    }

    @Override
    public Single fetchWebSocketBalancer() {
        return EndpointUrls.resolveUrl(endpointProvider.getEndpoint(ApiEndpoint.FASTCAST_WEB_SOCKET_LOAD_BALANCER)).toSingle();
    }

    @Override
    public Single loadLocalSettings() {
        return fallbackSource.loadLocalSettings();
    }

    @Override
    public Single savePreferences() {
        return EndpointUrls.resolveUrl(endpointProvider.getEndpoint(ApiEndpoint.SAVE_PREFERENCES)).toSingle();
    }

    @Override
    public Single fetchRecommendedFollows() {
        return EndpointUrls.resolveUrl(endpointProvider.getEndpoint(ApiEndpoint.FETCH_RECOMMENDED_FOLLOWS)).toSingle();
    }

    @Override
    public Single fetchProfile() {
        // Unlike the other endpoints, the URL is read straight from the endpoint details without
        // going through resolveUrl. No query parameters are added.
        Maybe<Endpoint> endpointSource = endpointProvider.getEndpoint(ApiEndpoint.FASTCAST_PROFILE);
        Function1<Endpoint, String> transform = endpoint -> endpoint.getUrl().buildUrl(MapUtils2.emptyMap());
        Maybe<String> profileUrl = endpointSource.map(endpoint -> transform.invoke(endpoint));
        return profileUrl.toSingle();
    }

    @Override
    public Single photo(String id) {
        return EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.FETCH_PHOTO),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchWeatherFeed() {
        return withProfileParams(EndpointUrls.resolveUrl(endpointProvider.getEndpoint(ApiEndpoint.FETCH_WEATHER_FEED))).toSingle();
    }

    @Override
    public Single fetchLocalFeed() {
        return fallbackSource.fetchLocalFeed();
    }

    @Override
    public Single fetchFollowRaces() {
        return EndpointUrls.resolveUrl(endpointProvider.getEndpoint(ApiEndpoint.FETCH_FOLLOW_RACES)).toSingle();
    }

    @Override
    public Single saveProgress() {
        return EndpointUrls.resolveUrl(endpointProvider.getEndpoint(ApiEndpoint.SAVE_PROGRESS)).toSingle();
    }

    @Override
    public Single topic(String id) {
        return EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.FETCH_TOPIC),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchVideoPlayback(String id) {
        return EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.VIDEO_PLAYBACK_V2),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchPodcastShow(String id) {
        return EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.FETCH_PODCAST_SHOW),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single deleteFollow(String id) {
        return EndpointUrls.resolveUrlWithParams(endpointProvider.getEndpoint(ApiEndpoint.DELETE_FOLLOW),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchMyNewsFeed() {
        return EndpointUrls.resolveUrl(endpointProvider.getEndpoint(ApiEndpoint.FETCH_MY_NEWS_FEED)).toSingle();
    }

    @Override
    public Single fetchSearch() {
        return EndpointUrls.resolveUrl(endpointProvider.getEndpoint(ApiEndpoint.FETCH_SEARCH)).toSingle();
    }

    @Override
    public Single fetchManageInterests() {
        return EndpointUrls.resolveUrl(endpointProvider.getEndpoint(ApiEndpoint.MANAGE_INTERESTS)).toSingle();
    }

    // Adds the "ap" profile query parameter to the resolved URL.
    public final Maybe withProfileParams(Maybe source) {
        // The value "profile4" is fixed. Within this class it is applied to blog layout, article,
        // topic layout, stored feed and weather feed requests.
        return withQueryParams(source, PairFactory.of("ap", "profile4"));
    }

    // Appends the given pairs as query parameters to the resolved URL.
    public final Maybe withQueryParams(Maybe source, Pair... params) {
        // The lambda captures params, so the same pairs are appended to every URL the source
        // emits.
        Function1<String, String> mapper = url -> ContentApiClient.buildUrlWithParams(params, url);
        Maybe result = source.map(url -> mapper.invoke((String) url));
        return result;
    }

    /**
     * buildUpon starts from the parsed URL, so the existing path and query are kept and the new
     * pairs follow them. For example, feed?x=1 with ap=profile4 becomes feed?x=1&ap=profile4.
     */
    private static String buildUrlWithParams(Pair[] params, String base) {
        Uri parsed = Uri.parse(base);
        Uri.Builder builder = parsed.buildUpon();
        return UriBuilderExtensions.appendQueryParameters(builder, MapUtils2.mapOf(params)).build().toString();
    }
}
