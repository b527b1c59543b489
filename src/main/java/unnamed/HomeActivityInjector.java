package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.evtetec.activity.home.HomeActivity;
import com.evtetec.cuento.entity.topic.TopicLayoutActivity;
import com.evtetec.gallery.ImageGalleryActivity;

import dagger.android.AndroidInjector;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/**
 * The home screen's members injector: gives the activity its component listener and binds its
 * MVI cycle before onCreate creates the content. The cycle's view is HomeComposeView over the
 * TabsState; its intents (NavigationEvent3, starting with Initialize) go through the tab loader
 * (PopupAwareItemLoader over the tab source) into HomeTabsProcessor. The link the loader finds
 * (homeLinks: the one the screen was opened with) goes through the screen's link matchers: a tab's
 * link selects the tab, others open their screen over the home screen.
 */
public final class HomeActivityInjector implements AndroidInjector<HomeActivity> {
    public static final String TAG = "HomeActivity";

    /** The layout the interests screen opens on: the interests link names none. */
    public static final String INTERESTS_LAYOUT = "interests";

    public final SingleProvider4 tabs;
    public final ObservableLoader tabSaver;
    public final DataSource2 homeLinks;
    public final Courier courier;
    public final SharedPreferences preferences;
    public final ThemeProvider themeProvider;
    public final ComponentListener listener;

    public HomeActivityInjector(SingleProvider4 tabs, ObservableLoader tabSaver, DataSource2 homeLinks, Courier courier,
            SharedPreferences preferences, ThemeProvider themeProvider, ComponentListener listener) {
        this.tabs = tabs;
        this.tabSaver = tabSaver;
        this.homeLinks = homeLinks;
        this.courier = courier;
        this.preferences = preferences;
        this.themeProvider = themeProvider;
        this.listener = listener;
    }

    @Override
    public void inject(HomeActivity activity) {
        activity.setListener(listener);
        PopupAwareItemLoader loader = new PopupAwareItemLoader(tabs, tabSaver, homeLinks, courier, preferences);
        HomeComposeView view = new HomeComposeView(activity.getSupportFragmentManager(), themeProvider, courier, event -> Unit.INSTANCE);
        // A tab's link comes back into the cycle as the intent that selects the tab.
        PublishSubject<NavigationEvent3> tabLinks = PublishSubject.create();
        UriHandlerChain links = new UriHandlerChain(links(activity, target -> tabLinks.onNext(
                new NavigationEvent3.DeepLink(((AnalyticsEvent2.DeepLinkTarget) target).getTarget()))), null);
        // A tapped card of the tabs' feeds opens its link through the same chain.
        if (listener instanceof HomeLayoutComponents) {
            ((HomeLayoutComponents) listener).setLinks(links);
        }
        HomeTabsProcessor processor = new HomeTabsProcessor(loader, HomeActivityInjector::logError,
                uri -> openLink(activity, links, uri));
        MviCycle cycle = new MviCycle(view, processor, new NoOpEventListener(), message -> Unit.INSTANCE, new MviCycleOptions());
        // The view's own intents, after the one that loads the tabs, and the tabs' links.
        Observable intents = Observable.just(new NavigationEvent3.Initialize(null, null, null)).concatWith(view.mergeStreams())
                .mergeWith(tabLinks);
        LifecycleRelayObserver cycleObserver = new LifecycleRelayObserver(cycle, HomeActivityInjector::logError, HomeActivityInjector::logError, Arrays.asList(intents));
        StateHandler noState = new StateHandler() {
            @Override
            public android.os.Bundle saveState() {
                return new android.os.Bundle();
            }

            @Override
            public void restoreState(android.os.Bundle state) {
            }
        };
        MviCycleFacade facade = new MviCycleFacade(view, noState, cycleObserver, new VisibilityEventSource(),
                new StateContext(activity.getSavedStateRegistry(), TAG));
        SystemEventRelay relay = new SystemEventRelay();
        activity.bindDependencies(new CycleBundle(facade, relay));
    }

    /**
     * The home screen's link matchers: the tabs' links go to [tabs] (explore selects the tab of
     * that name, where there is one: none of the build's tabs is named so); the weather location picker,
     * a page to present, the consent preference centre, a podcast episode (in the fullscreen
     * audio player; its brand is the app's, as the client info reads it), a topic's
     * layout, the reader's interests, a photo or gallery (in the gallery screen) and a video (in the
     * video screen) open over the home screen; an image opens in the app that views its URL (an
     * external link); the settings open in the settings host.
     */
    public static List<UriHandler> links(HomeActivity activity, ResourceSource tabs) {
        return Arrays.asList(
                new HomeDeepLinkHandler(tabs),
                new WatchUriMatcher(tabs),
                new WeatherUriMatcher(tabs),
                new ExploreDeepLinkParser(tabs),
                new WeatherLocationDeepLinkHandler(new LocationNavigator(activity)),
                new PresentDeepLinkParser(new ActivityIntentFactory(activity)),
                new PrivacySettingsUriHandler(destination -> activity.startActivity(PrivacyIntents.create(activity))),
                new PodcastEpisodeDeepLinkMatcher(new PodcastIntentFactory(activity, activity.getString(StringResourceIds9.app_config_brand_name))),
                new TopicUriMatcher(topic -> activity.startActivity(IntentFactory.buildIntent(activity, TopicLayoutActivity.class,
                        new SearchNavKey.Id(((AnalyticsEvent2.Topic) topic).getId(), null, null), null, null))),
                new InterestsUriMatcher(interests -> activity.startActivity(ManageInterestsIntents.createManageInterestsIntent(activity, INTERESTS_LAYOUT))),
                new PhotoUriMatcher(photo -> activity.startActivity(galleryIntent(activity, (AnalyticsEvent2.PhotoGalleryEvent) photo))),
                new ImageUriHandler(image -> activity.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(((AnalyticsEvent2.Resolved) image).getUrl())))),
                new SettingsUriMatcher(new IntentLauncher2(activity)),
                new PlaylistUriParser(video -> activity.startActivity(videoIntent(activity, (AnalyticsEvent2.Params) video))));
    }

    /** The gallery screen on a photo or gallery link's item, at its photo (the extras GalleryBindings reads). */
    /** The video screen on the link's video, with the player's arguments the link carries (its start type by value). */
    public static Intent videoIntent(HomeActivity activity, AnalyticsEvent2.Params video) {
        StartType startType = StartType.MANUAL;
        for (StartType type : StartType.values()) {
            if (type.getType().equalsIgnoreCase(video.getStartType())) startType = type;
        }
        return ExtendedPlayerIntents.createIntent(activity, video.getVideoId(), startType, video.getPlaylistId(), video.getContainerId(),
                video.getContainerByline(), video.getEnablePlayerSync(), video.getArticleEnteringFullscreen(), video.getLocation(),
                video.getInPlaylistMode(), video.getVideoTitle(), video.getFailFastOnError());
    }

    public static Intent galleryIntent(HomeActivity activity, AnalyticsEvent2.PhotoGalleryEvent photo) {
        return new Intent(activity, ImageGalleryActivity.class)
                .putExtra("CONTENT_ID", photo.getGalleryId())
                .putExtra("TYPE", photo.getSource())
                .putExtra("INITIAL_PHOTO_POSITION", photo.getPosition());
    }

    /**
     * Opens a link once the screen has laid out its tabs (a tab selected before the tabs' host
     * shows its first tab would be undone by it); a link no matcher takes is dropped.
     */
    public static Unit openLink(HomeActivity activity, UriHandlerChain links, android.net.Uri uri) {
        activity.getWindow().getDecorView().post(() -> {
            kotlin.jvm.functions.Function0<Object> open = links.resolve(uri);
            if (open != null) {
                open.invoke();
            } else {
                Log.w(TAG, "no screen takes the link " + uri);
            }
        });
        return Unit.INSTANCE;
    }

    public static Unit logError(Object error) {
        Log.e(TAG, "home screen cycle failed", (Throwable) error);
        return Unit.INSTANCE;
    }

    public static final class Factory implements AndroidInjector.Factory<HomeActivity> {
        public final HomeActivityInjector injector;

        public Factory(HomeActivityInjector injector) {
            this.injector = injector;
        }

        @Override
        public AndroidInjector<HomeActivity> create(HomeActivity activity) {
            return injector;
        }
    }
}
