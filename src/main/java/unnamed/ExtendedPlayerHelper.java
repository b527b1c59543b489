/*
 * Assembles the dependency objects for a component-feed player screen and, when feed content
 * loads, publishes the video ids it contains as a playlist update. createContentController builds
 * a ComponentFeedViewDependencies, the type that createPlayer takes as controllerConfig.
 * createPlayer wires the items-loaded callback through onContentLoaded to publishFeed. The static
 * helpers are the bodies of the lambdas passed into those constructors. Every parameter is
 * null-checked with getClass(), which throws NullPointerException on null.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.List;

import kotlin.Unit;

public final class ExtendedPlayerHelper {

    /**
     * Body of the items-loaded callback given to ComponentFeedDependencies. The context is only
     * null-checked, and the items go to publishFeed.
     */
    public static Unit onContentLoaded(ExtendedPlayerHelper helper, EventRelay eventRelay, List items, LoadContext context) {
        items.getClass();
        context.getClass();
        helper.publishFeed(items, eventRelay);
        return Unit.INSTANCE;
    }

    /**
     * Title lookup handed to the content controller; it defers to the ServiceInstance for the
     * given action and state.
     */
    public static String resolveTitle(ServiceInstance routeManager, ContentAction2 action, LoadState state) {
        action.getClass();
        state.getClass();
        return routeManager.resolve(action, state);
    }

    /**
     * getVideoId, toVideoItem and isVideoComponent are the id, map and filter steps of the
     * sequence pipeline in publishFeed.
     */
    public static String getVideoId(FeedComponentData.Item item) {
        item.getClass();
        return item.getId();
    }

    // Callback that ignores the flag it receives.
    public static Unit ignoreFlag(boolean z) {
        return Unit.INSTANCE;
    }

    public static FeedComponentData.Item toVideoItem(FeedLead lead) {
        lead.getClass();
        return FeedLeadMapper.toItem(lead);
    }

    public static boolean isVideoComponent(FeedComponentData.Item item) {
        item.getClass();
        // Matches only when the item's type is exactly VideoComponent.class, so subclasses of
        // VideoComponent do not match.
        return ObjectChecks.areEqual(item.getType(), VideoComponent.class);
    }

    public final ViewModelFactory createDefaultFactory() {
        return new DefaultViewModelFactory();
    }

    public final ComponentFeedViewDependencies createContentController(ActivityHolder fragmentHolder,
            AppComponent3 appComponent, ServiceInstance routeManager,
            CuentoApplicationThemeConfiguration themeConfiguration, ComposableRenderer2 sectionRenderer,
            FeedPaginator mediaDataSource, NavigationHost componentLeads,
            ComponentFeedThemeConfiguration feedThemeConfiguration, CustomThemeConfiguration customThemeConfiguration) {
        fragmentHolder.getClass();
        appComponent.getClass();
        routeManager.getClass();
        themeConfiguration.getClass();
        sectionRenderer.getClass();
        mediaDataSource.getClass();
        componentLeads.getClass();
        feedThemeConfiguration.getClass();
        customThemeConfiguration.getClass();
        // Combines the application, feed and custom theme configurations into one
        // ThemeConfiguration.
        ComponentFeedViewDependencies.ThemeConfiguration themeConfiguration2 = new ComponentFeedViewDependencies.ThemeConfiguration(themeConfiguration, feedThemeConfiguration, customThemeConfiguration, null, 8, null);
        DeepLinkHandler deepLinkSource = appComponent.getDeepLinkHandler();
        // The lifecycle and the child FragmentManager are both taken from the same fragment
        // holder.
        Lifecycle lifecycle = fragmentHolder.getLifecycle();
        lifecycle.getClass();
        FragmentManager childFragmentManager = fragmentHolder.getChildFragmentManager();
        childFragmentManager.getClass();
        return new ComponentFeedViewDependencies(themeConfiguration2, null, sectionRenderer, null, componentLeads, mediaDataSource, null, null, null, (action, state) -> resolveTitle(routeManager, (ContentAction2) action, (LoadState) state), lifecycle, childFragmentManager, deepLinkSource, null, null, null, null, null, 254410, null);
    }

    public final ComponentFeedDependencies createPlayer(Application app, AppCompatActivity activity, ActivityHolder fragmentHolder, Dependency2 dependencies,
            AppComponent3 appComponent, SourceInput configuration, ComponentRegistry grabFilmComponent, ShareApplicationData shareRepository,
            UriHandlerChain uriHandlerChain, EventRelay eventRelay, StyleProvider cache, UriBuilder uriBuilder, ComponentFeedConfiguration playbackConfiguration,
            Courier lifecycleCoordinator, ComponentFeedViewDependencies controllerConfig)
     {
        app.getClass();
        activity.getClass();
        fragmentHolder.getClass();
        dependencies.getClass();
        appComponent.getClass();
        configuration.getClass();
        grabFilmComponent.getClass();
        shareRepository.getClass();
        uriHandlerChain.getClass();
        eventRelay.getClass();
        cache.getClass();
        uriBuilder.getClass();
        playbackConfiguration.getClass();
        lifecycleCoordinator.getClass();
        controllerConfig.getClass();
        // The holder's arguments bundle is read first, and ArgumentsFactory.create turns it into
        // the arguments passed on.
        Bundle arguments = fragmentHolder.requireArguments();
        arguments.getClass();
        // The feed configuration is a copy of playbackConfiguration with one flag forced to TRUE;
        // the object passed in is left as it was.
        ComponentFeedConfiguration feedConfiguration = ComponentFeedConfiguration.copy$default(playbackConfiguration, null, null, null, false, null, false, false, false, false, false, false, false, Boolean.TRUE, false, false, 28671, null);
        // Most collaborators come from appComponent and grabFilmComponent, and the colors, dimens
        // and fonts come from configuration. The overflow detail factory is built here from
        // uriBuilder and the app's observable source. The boolean callback ignores the value it
        // receives.
        return new ComponentFeedDependencies(app, activity, fragmentHolder, null, ArgumentsFactory.create(arguments), null, appComponent.getComponentFeedRepository(), 50, null, null, null, null, null, null, null, appComponent.getServiceInstance2(), grabFilmComponent.getContentRepository(), (items, context) -> onContentLoaded(this, eventRelay, (List) items, (LoadContext) context), null, null, null, null, controllerConfig, lifecycleCoordinator, dependencies.getLogger(), shareRepository, appComponent.getObservableSource(), cache.getStyle(), null, it -> ignoreFlag(((Boolean) it).booleanValue()), feedConfiguration, uriHandlerChain, null, null, null, grabFilmComponent.getNavigator(), grabFilmComponent.getValueMapper(), grabFilmComponent.getItemStore(), grabFilmComponent.getFeedRepository(),
                null, null, null, grabFilmComponent.getPlaybackController(), null, grabFilmComponent.getFeedSession(), grabFilmComponent.getSingleSupplier(), grabFilmComponent.getEventBus(), configuration.getColors(), configuration.getDimens(), configuration.getFonts(), new OverflowDetailFactory(uriBuilder, appComponent.getObservableSource()), null, appComponent.getDownloadController(), null, null, null, null, null, null, null, 272400168, 266865543, null);
    }

    public final void publishFeed(List items, EventRelay eventRelay) {
        // Example: for three leads where one maps to null and one is not a VideoComponent,
        // mapNotNull drops the first, the filter drops the second, and idList holds one id. The
        // sequence is lazy, but toList runs it fully before logging.
        List idList = SequencesKt.toList(SequencesKt.map(SequencesKt.filter(SequencesKt.mapNotNull(CollectionsKt.asSequence(items), item -> toVideoItem((FeedLead) item)), item -> isVideoComponent((FeedComponentData.Item) item)), item -> getVideoId((FeedComponentData.Item) item)));
        // The log line reports idList.size(), the number of ids found.
        Logging.logger.getLogger().log("ExtendedPlayer content feed is loaded, first videoId: " + idList.size());
        // The whole list goes out as one UpdatePlaylist event, even when it is empty.
        eventRelay.addListener(new PlayerEvent.UpdatePlaylist(idList));
    }
}
