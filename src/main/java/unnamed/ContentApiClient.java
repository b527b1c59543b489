/*
 * Turns each content request into a Single that emits the URL to call for it. Most methods look up
 * an endpoint in endpointProvider by an ApiEndpoint key and resolve it through EndpointMaybeUtils,
 * passing the caller's id as an "id" pair where one is taken, then convert the resulting Maybe to
 * a Single. fetchLocalConfig and fetchStoredFeed first wait for cacheSource to emit which key to
 * use. Several methods pass the resolved URL through withQueryParams to append extra query
 * parameters. The stored config, session, settings and local feed calls go unchanged to
 * fallbackSource.
 */
package unnamed;

import android.net.Uri;

import com.evtetec.dtci.cuento.configuration.endpoint.model.Endpoint;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ContentApiClient implements ContentApi, LocalContentApi {
    /**
     * Receives the four stored-data calls (config, session, settings, local feed) as they are, and
     * takes no part in URL building.
     */
    public final LocalContentApi fallbackSource;
    /**
     * Maps each ApiEndpoint key, or a key emitted by cacheSource, to a Maybe of the endpoint that
     * every network method here resolves.
     */
    public final ConfigurationLoader endpointProvider;
    /**
     * Supplies the endpoint key for fetchLocalConfig and fetchStoredFeed on each subscription, so
     * which URL those two build is decided at run time rather than fixed in this class.
     */
    public final CacheSource cacheSource;

    public ContentApiClient(LocalContentApi fallbackSource, ConfigurationLoader endpointProvider, CacheSource cacheSource) {
        this.fallbackSource = fallbackSource;
        this.endpointProvider = endpointProvider;
        this.cacheSource = cacheSource;
    }

    @Override
    public Single fetchLocalConfig() {
        // The key is not known until this Single emits; if it fails instead, flatMap passes the
        // error on and no endpoint is looked up.
        Single configSource = cacheSource.getLocalConfigSource();
        Function1<ValueSource2, SingleSource> handler = source ->
            EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(source), null, 1, null).toSingle();
        // flatMap subscribes to the handler's Single only after the key arrives, and toSingle
        // inside the handler makes an empty endpoint Maybe fail the whole chain with
        // NoSuchElementException rather than complete empty.
        return configSource.flatMap(source -> handler.invoke((ValueSource2) source));
    }

    @Override
    public Single fetchStoredConfig() {
        // Delegated as is, like loadStoredSession, loadLocalSettings and fetchLocalFeed.
        return fallbackSource.fetchStoredConfig();
    }

    @Override
    public Single fetchAudioMedia(String id) {
        // The id reaches the endpoint's resolution as a pair keyed "id"; each other method with an
        // id parameter repeats this shape with its own ApiEndpoint key, some also adding the
        // profile parameter.
        return EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.FETCH_AUDIO_MEDIA),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchDeeplink() {
        // Resolved with no caller values; if the resolved Maybe completes empty, toSingle signals
        // NoSuchElementException instead of an empty result.
        return EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(ApiEndpoint.FETCH_DEEPLINK), null, 1, null).toSingle();
    }

    @Override
    public Single fetchShowEntity(String id) {
        return EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.FETCH_SHOW_ENTITY),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchBlogLayout(String id) {
        // Blog, article and topic layout requests add the profile parameter after the id is
        // resolved; the podcast and video-extended layout requests do not.
        return withProfileParams(EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.FETCH_BLOG_LAYOUT),
                PairFactory.of("id", id)))
            .toSingle();
    }

    @Override
    public Single loadStoredSession() {
        return fallbackSource.loadStoredSession();
    }

    @Override
    public Single saveFollows() {
        // Save and delete calls build their URL the same way as the fetches; nothing in this class
        // picks an HTTP method or a request body.
        return EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(ApiEndpoint.SAVE_FOLLOWS), null, 1, null).toSingle();
    }

    @Override
    public Single deletePreference(String id) {
        return EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.DELETE_PREFERENCE),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchPreferences() {
        return EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(ApiEndpoint.FETCH_PREFERENCES), null, 1, null).toSingle();
    }

    @Override
    public Single fetchWatchSchedule() {
        return EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(ApiEndpoint.FETCH_WATCH_SCHEDULE), null, 1, null).toSingle();
    }

    @Override
    public Single fetchShow(String id) {
        return EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.FETCH_SHOW),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchExperiments(String appVersion, List types) {
        // Example: appVersion "x" and types ["a", "b"] give the pairs app-version=x and types=a,b.
        // String.join runs when this method is called, so a null types list throws here, before
        // anything subscribes.
        return withQueryParams(
            EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(ApiEndpoint.EXPERIMENTS), null, 1, null),
            PairFactory.of("app-version", appVersion),
            PairFactory.of("types", String.join(",", (Iterable<String>) types))
        ).toSingle();
    }

    @Override
    public Single fetchAllProgress() {
        return EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(ApiEndpoint.FETCH_ALL_PROGRESS), null, 1, null).toSingle();
    }

    @Override
    public Single fetchLocationApi() {
        return EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(ApiEndpoint.FETCH_LOCATION_API), null, 1, null).toSingle();
    }

    @Override
    public Single fetchVideoMedia(String id) {
        return EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.FETCH_VIDEO_MEDIA),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchWeatherLocation() {
        return EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(ApiEndpoint.FETCH_WEATHER_LOCATION), null, 1, null).toSingle();
    }

    @Override
    public Single article(String id) {
        return withProfileParams(EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.FETCH_ARTICLE_LAYOUT),
                PairFactory.of("id", id)))
            .toSingle();
    }

    @Override
    public Single fetchTopicLayout(String id) {
        return withProfileParams(EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.FETCH_TOPIC_LAYOUT),
                PairFactory.of("id", id)))
            .toSingle();
    }

    @Override
    public Single blog(String id) {
        return EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.FETCH_BLOG),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single blogEntry(String id) {
        return EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.FETCH_BLOG_ENTRY),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchPodcastLayout(String id) {
        return EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.FETCH_PODCAST_LAYOUT),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchVersionCheck() {
        return EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(ApiEndpoint.FETCH_VERSION_CHECK), null, 1, null).toSingle();
    }

    @Override
    public Single fetchPodcast(String id) {
        return EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.FETCH_PODCAST),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchArticle(String id) {
        return EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.FETCH_ARTICLE),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchAllFollows() {
        return EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(ApiEndpoint.FETCH_ALL_FOLLOW), null, 1, null).toSingle();
    }

    @Override
    public Single gallery(String id) {
        return EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.FETCH_GALLERY),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchPodcastPlayback(String id) {
        return EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.PODCAST_PLAYBACK),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchBrowse() {
        return EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(ApiEndpoint.FETCH_BROWSE), null, 1, null).toSingle();
    }

    @Override
    public Single fetchVideoExtendedLayout(String id) {
        return EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.FETCH_VIDEO_EXTENDED_LAYOUT),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchStoredFeed() {
        Single configSource = cacheSource.getStoredFeedSource();
        Function1<ValueSource2, SingleSource> handler = source ->
            withProfileParams(EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(source), null, 1, null)).toSingle();
        return configSource.flatMap(source -> handler.invoke((ValueSource2) source));
    }

    @Override
    public Single fetchWebSocketBalancer() {
        return EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(ApiEndpoint.FASTCAST_WEB_SOCKET_LOAD_BALANCER), null, 1, null).toSingle();
    }

    @Override
    public Single loadLocalSettings() {
        return fallbackSource.loadLocalSettings();
    }

    @Override
    public Single savePreferences() {
        return EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(ApiEndpoint.SAVE_PREFERENCES), null, 1, null).toSingle();
    }

    @Override
    public Single fetchRecommendedFollows() {
        return EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(ApiEndpoint.FETCH_RECOMMENDED_FOLLOWS), null, 1, null).toSingle();
    }

    @Override
    public Single fetchProfile() {
        // Builds the URL from the endpoint's url with an empty parameter map, bypassing
        // EndpointMaybeUtils and adding no query parameters.
        Maybe<Endpoint> endpointSource = endpointProvider.getEndpoint(ApiEndpoint.FASTCAST_PROFILE);
        Function1<Endpoint, String> transform = endpoint -> endpoint.getUrl().buildUrl(MapUtils2.emptyMap());
        Maybe<String> profileUrl = endpointSource.map(endpoint -> transform.invoke(endpoint));
        // An absent profile endpoint makes this Single fail with NoSuchElementException.
        return profileUrl.toSingle();
    }

    @Override
    public Single photo(String id) {
        return EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.FETCH_PHOTO),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchWeatherFeed() {
        return withProfileParams(EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(ApiEndpoint.FETCH_WEATHER_FEED), null, 1, null)).toSingle();
    }

    @Override
    public Single fetchLocalFeed() {
        return fallbackSource.fetchLocalFeed();
    }

    @Override
    public Single fetchFollowRaces() {
        return EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(ApiEndpoint.FETCH_FOLLOW_RACES), null, 1, null).toSingle();
    }

    @Override
    public Single saveProgress() {
        return EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(ApiEndpoint.SAVE_PROGRESS), null, 1, null).toSingle();
    }

    @Override
    public Single topic(String id) {
        return EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.FETCH_TOPIC),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchVideoPlayback(String id) {
        return EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.VIDEO_PLAYBACK_V2),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchPodcastShow(String id) {
        return EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.FETCH_PODCAST_SHOW),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single deleteFollow(String id) {
        return EndpointMaybeUtils.resolveMaybeWithPairs(endpointProvider.getEndpoint(ApiEndpoint.DELETE_FOLLOW),
                PairFactory.of("id", id))
            .toSingle();
    }

    @Override
    public Single fetchMyNewsFeed() {
        return EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(ApiEndpoint.FETCH_MY_NEWS_FEED), null, 1, null).toSingle();
    }

    @Override
    public Single fetchSearch() {
        return EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(ApiEndpoint.FETCH_SEARCH), null, 1, null).toSingle();
    }

    @Override
    public Single fetchManageInterests() {
        return EndpointMaybeUtils.resolveMaybeWithMap$default(endpointProvider.getEndpoint(ApiEndpoint.MANAGE_INTERESTS), null, 1, null).toSingle();
    }

    // Adds the "ap" profile query parameter to the resolved URL.
    public final Maybe withProfileParams(Maybe source) {
        // Used by fetchBlogLayout, article, fetchTopicLayout, fetchStoredFeed and
        // fetchWeatherFeed; the value is fixed, so all five send the same profile.
        return withQueryParams(source, PairFactory.of("ap", "profile4"));
    }

    // Appends the given pairs as query parameters to the resolved URL.
    public final Maybe withQueryParams(Maybe source, Pair... params) {
        // The pairs are captured now but applied only when the source emits a URL; an empty or
        // failed source passes through untouched.
        Function1<String, String> mapper = url -> ContentApiClient.buildUrlWithParams(params, url);
        Maybe result = source.map(url -> mapper.invoke((String) url));
        return result;
    }

    /**
     * Parses the URL, keeps its existing parts through buildUpon, adds the pairs as one map and
     * turns the built Uri back into a string.
     */
    private static String buildUrlWithParams(Pair[] params, String base) {
        Uri parsed = Uri.parse(base);
        Uri.Builder builder = parsed.buildUpon();
        return UriBuilderExtensions.appendQueryParameters(builder, MapUtils2.mapOf(params)).build().toString();
    }
}
