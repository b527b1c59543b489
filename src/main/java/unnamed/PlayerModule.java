/*
 * Provides the video player screen's objects: the ToggleViewModel, the focus manager, the URI
 * target, a per-slug API service factory, the request dependencies and four presenter binders. The
 * binders take outputs of the other methods, such as PlaybackFactory, PlaybackSession2 and
 * PlaybackTarget, plus navigation and remote state. Each provide method first calls getClass on
 * every object argument, which throws at once on null.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class PlayerModule {

    public final ToggleViewModel provideViewModel(final ActivityHolder activity, final boolean z) {
        activity.getClass();
        // The creator captures z. ViewModelProvider calls it only when the activity's store has no
        // ToggleViewModel yet, so z affects only the first creation.
        Function0 viewModelCreator = new Function0() {
            public final Object invoke() {
                return createSettings(z);
            }
        };
        ViewModelProvider.Factory build =
                new ViewModelFactoryBuilder()
                        .add(ToggleViewModel.class,
                                viewModelCreator)
                        .build();
        // The provider is scoped to the activity, so repeated calls for the same activity return
        // the same ToggleViewModel.
        return new ViewModelProvider(activity, build).get(ToggleViewModel.class);
    }

    public static ToggleViewModel createSettings(boolean z) {
        return new ToggleViewModel(z);
    }

    public final PlaybackSession2 provideRepository(PlaybackCallback closeBridge, ToggleViewModel screenViewModel, Observable observable) {
        closeBridge.getClass();
        screenViewModel.getClass();
        observable.getClass();
        // The observable goes first in PlayerFocusManager's constructor, ahead of the close bridge
        // and the view model.
        return new PlayerFocusManager(observable, closeBridge, screenViewModel);
    }

    public final PlaybackTarget provideUriScheme(ResourceStrings resourceProvider) {
        resourceProvider.getClass();
        // The target is built from the string resource for the application URI scheme.
        return new VideoUriBuilder(resourceProvider.getString(StringResourceIds9.application_uri_scheme));
    }

    public final PlaybackFactory provideServiceFactory(final ScreenDependencies2 requestFactory, final ContentSource3.Builder builder) {
        requestFactory.getClass();
        builder.getClass();
        // The returned factory keeps the builder and the request factory; each createApiService
        // call passes both on together with the slug.
        return new PlaybackFactory() {
            public EventSink4 createApiService(String slug) {
                return PlayerModule.createApiService(builder, requestFactory, slug);
            }
        };
    }

    public static EventSink4 createApiService(ContentSource3.Builder builder, ScreenDependencies2 requestFactory, String slug) {
        slug.getClass();
        // The same builder object is used on every call. setTitle and setId are called again
        // before each build, and the item of the built result is returned.
        return builder.setTitle(requestFactory).setId(slug).build().getItem();
    }

    public final ScreenDependencies2 provideRequestFactory(ActivityHolder activity, Courier repository, AppComponent3 applicationComponent) {
        activity.getClass();
        repository.getClass();
        applicationComponent.getClass();
        // Analytics events for this screen use the fixed content type article, media type video
        // and placement featured.
        AnalyticsEvent3.Builder eventBuilder =
                new AnalyticsEvent3.Builder().setContentType("article").setMediaType("video").setPlacement("featured");
        ContentCache contentCache = applicationComponent.getContentCache();
        LocaleSettings localeSettings = applicationComponent.getLocaleSettings();
        OkHttpClient client = applicationComponent.getHttpClient();
        // Most dependencies come from the application component; the last three arguments are
        // passed as literals.
        return new ScreenDependencies2(
                activity,
                repository,
                eventBuilder,
                localeSettings,
                contentCache,
                client,
                applicationComponent.getRequestSigner(),
                applicationComponent.getConfigStore(),
                null,
                256,
                null);
    }

    public final ComponentBuilder.ComponentBinder provideFeaturedPresenter(final PlaybackFactory playbackFactory, final PlaybackSession2 playbackSession, final NavigationHost fragmentNavigationHost, final PlaybackCallback embeddedPlayerCloseBridge, final PlaybackCallback streamEventBridge, final PlayerRemote remote, final PlaybackTarget target, final AppComponent3 playerComponent, final PlaybackEventLog playbackEventLog, final BehaviorSubject applicationLifecycleSubject, final PublishSubject appAdsConfigSubject, final HistoryNavigator completeSubject) {
        playbackFactory.getClass();
        playbackSession.getClass();
        fragmentNavigationHost.getClass();
        embeddedPlayerCloseBridge.getClass();
        streamEventBridge.getClass();
        remote.getClass();
        target.getClass();
        playerComponent.getClass();
        playbackEventLog.getClass();
        applicationLifecycleSubject.getClass();
        appAdsConfigSubject.getClass();
        completeSubject.getClass();
        // The playlist flag comes from the remote config key videoPlaylist, parsed and tested by
        // PlaylistHelper.
        boolean isVideoPlaylist =
                PlaylistHelper
                        .isTrue(
                                PlaylistHelper
                                        .parse(playerComponent.getRemoteConfig()
                                                .getValue("videoPlaylist")));
        // Here target comes before streamEventBridge, while the video binder takes them in the
        // opposite order, so keep each constructor's own order.
        return new FeaturedPlayerComponentBinder(playbackFactory,
                fragmentNavigationHost.navigationAction(),
                playbackSession,
                embeddedPlayerCloseBridge,
                remote.state(),
                target,
                streamEventBridge,
                new PlaybackOptions(
                        false,
                        false,
                        isVideoPlaylist,
                        3,
                        null),
                playbackEventLog,
                applicationLifecycleSubject,
                appAdsConfigSubject,
                completeSubject);
    }

    public final ComponentBuilder.ComponentBinder provideVideoPresenter(final PlaybackFactory playbackFactory, final PlaybackSession2 playbackSession, final NavigationHost fragmentNavigationHost, final PlaybackCallback embeddedPlayerCloseBridge, final PlaybackCallback streamEventBridge, final PlayerRemote remote, final PlaybackTarget target, final AppComponent3 appComponent, final PlaybackEventLog playbackEventLog, final BehaviorSubject applicationLifecycleSubject, final PublishSubject appAdsConfigSubject, final HistoryNavigator completeSubject) {
        playbackFactory.getClass();
        playbackSession.getClass();
        fragmentNavigationHost.getClass();
        embeddedPlayerCloseBridge.getClass();
        streamEventBridge.getClass();
        remote.getClass();
        target.getClass();
        appComponent.getClass();
        playbackEventLog.getClass();
        applicationLifecycleSubject.getClass();
        appAdsConfigSubject.getClass();
        completeSubject.getClass();
        // Unlike the featured binder, this one also receives the config store and reads the
        // playlist flag inline.
        return new StickyComposePlayerComponentBinder(
                playbackFactory,
                fragmentNavigationHost.navigationAction(),
                playbackSession,
                embeddedPlayerCloseBridge,
                remote.state(),
                streamEventBridge,
                target,
                playbackEventLog,
                applicationLifecycleSubject,
                appComponent.getConfigStore(),
                appAdsConfigSubject,
                new PlaybackOptions(false,
                        false,
                        PlaylistHelper.isTrue(
                                PlaylistHelper.parse(
                                        appComponent.getRemoteConfig().getValue("videoPlaylist"))),
                        3,
                        null),
                completeSubject);
    }

    public final ComponentBuilder.ComponentBinder provideAutoPlayPresenter(final PlaybackFactory playbackFactory, final PlaybackSession2 playbackSession, final NavigationHost fragmentNavigationHost, final PlaybackCallback embeddedPlayerCloseBridge, final PlaybackCallback streamEventBridge, final PlayerRemote remote) {
        playbackFactory.getClass();
        playbackSession.getClass();
        fragmentNavigationHost.getClass();
        embeddedPlayerCloseBridge.getClass();
        streamEventBridge.getClass();
        remote.getClass();
        // The autoplay binder takes only the six core dependencies, with navigation and remote
        // reduced to navigationAction and state.
        return new InlineAmbientVideoPlayerComposeBinder(
                playbackFactory,
                fragmentNavigationHost.navigationAction(),
                playbackSession,
                embeddedPlayerCloseBridge,
                remote.state(),
                streamEventBridge);
    }

    public final ComponentBuilder.ComponentBinder providePlaylistPresenter(final PlaybackFactory streamFactory, final PlaybackSession2 playbackSession, final NavigationHost navigationHost, final PlaybackCallback videoPlaybackCallback, final PlaybackCallback embeddedPlayerCloseBridge, final PlayerRemote remote) {
        streamFactory.getClass();
        playbackSession.getClass();
        navigationHost.getClass();
        videoPlaybackCallback.getClass();
        embeddedPlayerCloseBridge.getClass();
        remote.getClass();
        // The playlist binder gets videoPlaybackCallback in the fourth slot and
        // embeddedPlayerCloseBridge last.
        return new LeadImmersiveBinder(
                streamFactory,
                navigationHost.navigationAction(),
                playbackSession,
                videoPlaybackCallback,
                remote.state(),
                embeddedPlayerCloseBridge);
    }
}
