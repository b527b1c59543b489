/*
 * Provides the live blog screen's dependencies. These are a toggle view model scoped to the
 * activity, screen dependencies with analytics presets, a resolver from id strings to load
 * requests, a URI target, a player focus manager and a binder registry. Both video binders read
 * the "videoPlaylist" feature flag from FeedDependencies to set the playlist option in
 * PlaybackOptions.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LiveBlogModule {

    public final ToggleViewModel provideBeoViewModel(ActivityHolder activityHolder, final boolean beoEnabled) {
        Intrinsics.checkNotNullParameter(activityHolder, "activityHolder");
        // beoEnabled is captured by the factory, so it only takes effect when the activity's store
        // holds no ToggleViewModel yet. Later calls return the stored instance with its original
        // flag.
        Function0 beoFactory = () -> LiveBlogModule.createBeo(beoEnabled);
        return (ToggleViewModel) new ViewModelProvider(activityHolder, new ViewModelFactoryBuilder().addFactory(ToggleViewModel.class, beoFactory).build()).get(ToggleViewModel.class);
    }

    public static final ToggleViewModel createBeo(boolean z) {
        return new ToggleViewModel(z);
    }

    public final ScreenDependencies2 createLiveBlogFetcher(ActivityHolder activityHolder, Courier courier, FeedDependencies feedDependencies) {
        Intrinsics.checkNotNullParameter(activityHolder, "activityHolder");
        Intrinsics.checkNotNullParameter(courier, "courier");
        Intrinsics.checkNotNullParameter(feedDependencies, "feedDependencies");
        // A new event builder is created per call, so ScreenDependencies2 objects from separate
        // calls do not share it.
        AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder().setPageName("liveblog").setContentType("video").setMediaPlacement("featured");
        FeedMediaSource mediaSource = feedDependencies.getMediaSource();
        // Mask 256 sets bit 8, so the ninth argument, the null just before it, takes its declared
        // default.
        return new ScreenDependencies2(activityHolder, courier, eventBuilder, feedDependencies.getCacheSource(), mediaSource, feedDependencies.getHttpClient(), feedDependencies.getServiceHolder(), feedDependencies.getTimeline(), null, 256, null);
    }

    public final PlaybackFactory createEntityResolver(final ScreenDependencies2 screenDependencies, final ContentSource3.Builder builder) {
        Intrinsics.checkNotNullParameter(screenDependencies, "screenDependencies");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Every resolver call reuses the same builder instance and sets title and id on it before
        // build. Values from an earlier call stay on the builder until overwritten.
        return str -> LiveBlogModule.buildResolvedRequest(builder, screenDependencies, str);
    }

    public static final ContentSource3.LoadRequest buildResolvedRequest(ContentSource3.Builder builder, ScreenDependencies2 screenDependencies2, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The title comes from screenDependencies2 and the id from the resolved string. The result
        // is the item of the freshly built object.
        return builder.setTitle(screenDependencies2).setId(it).build().getItem();
    }

    public final PlaybackTarget createUriScheme(ResourceStrings resourceProviderRepository) {
        Intrinsics.checkNotNullParameter(resourceProviderRepository, "resourceProviderRepository");
        // The URI scheme comes from the application_uri_scheme string resource, read once when
        // this target is created.
        return new VideoUriBuilder(resourceProviderRepository.getString(ResourceIds.application_uri_scheme));
    }

    public final PlaybackSession2 createChangeStream(PlaybackCallback playbackPool, ToggleViewModel beo, Observable lifecycleStream) {
        Intrinsics.checkNotNullParameter(playbackPool, "playbackPool");
        Intrinsics.checkNotNullParameter(beo, "beo");
        Intrinsics.checkNotNullParameter(lifecycleStream, "lifecycleStream");
        // The constructor order differs from this method's parameters: lifecycleStream comes
        // first, then playbackPool and beo.
        return new PlayerFocusManager(lifecycleStream, playbackPool, beo);
    }

    public final ComponentBinderRegistry createAdapterConfig(ResourceStrings resourceProviderRepository, NavigationHost navigationCoordinator, ComponentBinder.ComponentBinder playlistComponentBinder) {
        Intrinsics.checkNotNullParameter(resourceProviderRepository, "resourceProviderRepository");
        Intrinsics.checkNotNullParameter(navigationCoordinator, "navigationCoordinator");
        Intrinsics.checkNotNullParameter(playlistComponentBinder, "playlistComponentBinder");
        ComponentBinderRegistry registry = new ComponentBinderRegistry();
        // Interest tags get a new InterestTagBinder using the navigation callback and left-wrapped
        // width. Video components use the binder passed in.
        registry.registerDefault(InterestTagDetail.class, new InterestTagBinder(resourceProviderRepository, navigationCoordinator.getOnNavigate(), TagWidthMode.LEFT_WRAPPED_WIDTH));
        registry.registerDefault(VideoComponentDetail.class, playlistComponentBinder);
        return registry;
    }

    public final ComponentBinder.ComponentBinder createVideoPlaylistBinding(PlaybackFactory resolver, PlaybackSession2 changeStream, NavigationHost navigationCoordinator, PlaybackCallback playbackPool, PlaybackCallback playbackCallback, PlaybackEventLog logger, ComponentBuilder playerBuilder, PlaybackTarget setFactory, FeedDependencies fetchModule, BehaviorSubject pSubject, PublishSubject pPublishSubject, HistoryNavigator historyNavigator) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        Intrinsics.checkNotNullParameter(changeStream, "changeStream");
        Intrinsics.checkNotNullParameter(navigationCoordinator, "navigationCoordinator");
        Intrinsics.checkNotNullParameter(playbackPool, "playbackPool");
        Intrinsics.checkNotNullParameter(playbackCallback, "playbackCallback");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(playerBuilder, "playerBuilder");
        Intrinsics.checkNotNullParameter(setFactory, "setFactory");
        Intrinsics.checkNotNullParameter(fetchModule, "fetchModule");
        Intrinsics.checkNotNullParameter(pSubject, "pSubject");
        Intrinsics.checkNotNullParameter(pPublishSubject, "pPublishSubject");
        Intrinsics.checkNotNullParameter(historyNavigator, "historyNavigator");
        // PlaybackOptions mask 3 sets bits 0 and 1, so the first two parameters take their
        // declared defaults. Only the playlist flag comes from here.
        return new StickyComposePlayerComponentBinder(resolver, navigationCoordinator.getOnNavigate(), changeStream, playbackPool, playerBuilder.getStatus(), playbackCallback, setFactory, logger, pSubject, fetchModule.getTimeline(), pPublishSubject, new PlaybackOptions(false, false, PlaylistHelper.isEnabled(PlaylistHelper.resolve(fetchModule.getFlags().get("videoPlaylist"))), 3, null), historyNavigator);
    }

    public final ComponentBinder.ComponentBinder createContentBinding(PlaybackFactory resolver, PlaybackSession2 changeStream, NavigationHost navigationCoordinator, PlaybackCallback playbackPool, PlaybackCallback playbackCallback, PlaybackEventLog logger, ComponentBuilder playerBuilder, FeedDependencies fetchModule, PlaybackTarget setFactory, HistoryNavigator historyNavigator) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        Intrinsics.checkNotNullParameter(changeStream, "changeStream");
        Intrinsics.checkNotNullParameter(navigationCoordinator, "navigationCoordinator");
        Intrinsics.checkNotNullParameter(playbackPool, "playbackPool");
        Intrinsics.checkNotNullParameter(playbackCallback, "playbackCallback");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(playerBuilder, "playerBuilder");
        Intrinsics.checkNotNullParameter(fetchModule, "fetchModule");
        Intrinsics.checkNotNullParameter(setFactory, "setFactory");
        Intrinsics.checkNotNullParameter(historyNavigator, "historyNavigator");
        // The flag is looked up under "videoPlaylist", then resolved and tested on every call, the
        // same way as in createVideoPlaylistBinding. Both binders therefore agree for one flag
        // value.
        boolean playlistEnabled = PlaylistHelper.isEnabled(PlaylistHelper.resolve(fetchModule.getFlags().get("videoPlaylist")));
        // Mask 1536 is 512 + 1024, bits 9 and 10, so the two nulls after logger take their
        // declared defaults.
        return new ContentBinder(resolver, navigationCoordinator.getOnNavigate(), changeStream, playbackPool, playerBuilder.getStatus(), setFactory, playbackCallback, new PlaybackOptions(false, false, playlistEnabled, 3, null), logger, null, null, historyNavigator, 1536, null);
    }

    public final ComponentBinder.ComponentBinder passThroughBinding(ComponentBinder.ComponentBinder componentBinder) {
        Intrinsics.checkNotNullParameter(componentBinder, "componentBinder");
        // Returns the given binder unchanged, so a binder provided elsewhere can be exposed under
        // this binding.
        return componentBinder;
    }
}
