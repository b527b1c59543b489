/*
 * Builds the deep link router, parser, link handler and handler list, and assembles the startup
 * work of the bootstrap activity. provideDeepLinkHandlers puts three handlers in a fixed order.
 * createBootstrapTask merges five startup completables into one task that cannot fail. It then
 * passes that task, together with the listener, intent factory, link handler, startup action and
 * settings, to a ProviderSource.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;

import com.evtetec.api.unison.WebDeepLinkApi;
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity;

import io.reactivex.Completable;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Creates the deep link handling and the startup work for the bootstrap screen.
 */
public final class DeepLinkModule {

    /**
     * Emits a deep link target event on the cache and returns Unit so that it can serve as the
     * body of the Function0 built in createStartupAction.
     */
    public static Unit trackDeepLinkTarget(Cache2 cache) {
        cache.deepLinkTargets().emit(new AnalyticsEvent2.DeepLinkTarget());
        return Unit.INSTANCE;
    }

    public static void flushSession(AppComponent3 appComponent) {
        appComponent.getSessionManager().flush();
    }

    /**
     * Subscribes on its own and drops both the result and any error. The fromAction that calls it
     * in createBootstrapTask therefore completes once the subscription is made, not when the fetch
     * ends.
     */
    public static void prefetchWarmup(AppComponent3 appComponent) {
        appComponent.getWarmupService().fetchWarmup()
                .ignoreElement()
                .subscribeOn(SchedulerProvider.io())
                .onErrorComplete()
                .subscribe();
    }

    public final ClientFactory provideRouter() {
        return new DeepLinkRouter();
    }

    public final StateListener provideDeepLinkParser() {
        return new DeepLinkParser();
    }

    public final LinkHandler provideLinkHandler(Dependency2 dependencies, DeepLinkHandlers handlers, UriHandlerChain handlerChain) {
        return new LinkHandlerImpl(dependencies.getSettings(), handlers, handlerChain);
    }

    public final DeepLinkHandlers provideDeepLinkHandlers(ResourceStrings resourceStrings, AppComponent3 appComponent) {
        final ResourceLinkHandler resourceHandler = new ResourceLinkHandler(resourceStrings);
        final WebDeepLinkApi api = appComponent.getNetwork().getApi();
        final ClientConfig config = appComponent.getNetwork().getConfig();
        // The list keeps the handlers in this order: resource first, then web, then the fallback
        // last.
        final List handlerList = CollectionsKt.listOf(new DeepLinkHandler[]{resourceHandler, new WebLinkHandler(api, config, resourceStrings), new FallbackHandler(resourceStrings)});
        return new DeepLinkHandlers(handlerList);
    }

    public final Function0 createStartupAction(final Cache2 cache) {
        // The returned function emits the tracking event only when it is invoked, not when it is
        // created.
        return () -> trackDeepLinkTarget(cache);
    }

    public final ProviderSource createBootstrapTask(BootstrapActivity activity, Dependency2 dependencies, AppComponent3 appComponent, LayoutSpec layoutSpec, StateListener stateListener, SingleFactory intentFactory, LinkHandler linkHandler, ActivityComponent activityComponent, Function0 startupAction, SharedPreferences preferences, AgeGatingDependencies ageGatingDependencies) {
        // getData returns null when the activity was started without a URI, and that null is
        // passed on to PlaybackRequests unchanged.
        Uri data = activity.getIntent().getData();

        // mergeDelayError subscribes to all five completables and holds back any error until every
        // one has finished. The outer onErrorComplete then turns that error into completion, so
        // the merged task always completes. The session fetch also ignores its own errors and runs
        // on the io scheduler.
        final Completable endpointTask = Completable.mergeDelayError((Iterable) CollectionsKt.listOf(new Completable[]{
                Completable.fromAction(() -> flushSession(appComponent)),
                Completable.fromAction(() -> prefetchWarmup(appComponent)),
                StoryDatabaseMigrator.clearAfterCheck$default(appComponent.getStoryRegistry(), null, 1, null),
                appComponent.getSessionService().fetch("").toCompletable().onErrorComplete()
                        .subscribeOn(SchedulerProvider.io()),
                PlaybackRequests.completeFromSource(data, appComponent, layoutSpec, preferences)
        })).onErrorComplete();
        return new ProviderSource(Objects.requireNonNull(endpointTask), stateListener, intentFactory, dependencies.getSettings(), dependencies.getRepository(), linkHandler, activityComponent, startupAction, ageGatingDependencies);
    }
}
