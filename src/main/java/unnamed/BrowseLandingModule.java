/*
 * Provides the collaborators for a browse landing feed screen. parseArguments turns the screen's
 * argument bundle into FeedArgs, and createConfig fixes the feed's display options.
 * createPersonalizer and observeActions supply the personalization service and the action stream.
 * createContentHost wraps the header binder from createStateHolder in a composable lambda. That
 * host feeds createGridLayout, and host, grid, config and arguments all meet in
 * createDependencies, which builds the FeedStore. Because of this, the host must exist before the
 * grid, and both must exist before the store.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.reactivex.Observable;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class BrowseLandingModule {
    public final BrowseLandingHeaderBinder createStateHolder() {
        return new BrowseLandingHeaderBinder(null, 1, null);
    }

    public final FeedConfig createConfig() {
        // Disables collapsing scroll and hides the toolbar. Among the boolean options, the fifth
        // is the only one set to true.
        return new FeedConfig(CollapsingScrollMode.COLLAPSING_SCROLL_DISABLE, ToolbarState.HIDE, false, false, false, false, true, null, false, false, false, false, false, false, null, false, 65468, null);
    }

    public final FeedStore createDependencies(Application applicationContext, AppCompatActivity activity, EventData screen, FeedDependencies videoMediaPlayer, Dependency2 eventBus, AnalyticsTracker analyticsTracker, ConfigProvider configService, ErrorReporter2 errorHandler, Observable actions, ServiceInstance personalization, FeedArgs arguments, FeedConfig config, EntityLayoutDependencies host, FeedGridLayout grid) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(videoMediaPlayer, "videoMediaPlayer");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(analyticsTracker, "analyticsTracker");
        Intrinsics.checkNotNullParameter(configService, "configService");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(actions, "actions");
        Intrinsics.checkNotNullParameter(personalization, "personalization");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(grid, "grid");
        // Dispatcher and navigator come from eventBus. Router, playback manager, formatter,
        // entitlements and image loader come from videoMediaPlayer. Personalization is wrapped in
        // a PersonalizationInvoker so the store can call it as a two-argument function. Store,
        // cache, event handler, result provider, single supplier, logger, tracker and clock are
        // fresh Empty or Null instances created for each store.
        return new FeedStore(applicationContext, activity, null, screen, arguments, null, analyticsTracker, configService, config, eventBus.getDispatcher(), eventBus.getNavigator(), videoMediaPlayer.getRouter(), grid, new EmptyStore(), new EmptyCache(), new NullEventHandler(), new EmptyResultProvider(), new EmptySingleSupplier(), new EmptyLogger(), new EmptyTracker(), new EmptyClock(), videoMediaPlayer.getPlaybackManager(), videoMediaPlayer.getFormatter(), null, null, null, null, videoMediaPlayer.getEntitlements(), videoMediaPlayer.getImageLoader(), new PersonalizationInvoker(personalization), null, null, null, null, null, null, null, null, errorHandler, null, host, actions, null, null, null, -947912668, 7359, null);
    }

    public final FeedArgs parseArguments(EventData screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        // The argument bundle is required here, and ArgumentsParser alone turns it into FeedArgs.
        Bundle bundleRequireArguments = screen.requireArguments();
        Intrinsics.checkNotNullExpressionValue(bundleRequireArguments, "requireArguments(...)");
        return ArgumentsParser.parseArguments(bundleRequireArguments);
    }

    public final ServiceInstance createPersonalizer(ResourceStrings resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        return new DelegatingDispatcher(resources);
    }

    public final Observable observeActions(ClientConfig3 eventBus, EventData lifecycle) {
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // Events are observed against the given lifecycle. Each one is then mapped to the single
        // ActionSignal.INSTANCE, so subscribers learn that an event happened but not which one.
        Observable subscriber = eventBus.observeEvents(lifecycle);
        final Function1 function1 = it -> toActionSignal((ScreenEvent) it);
        // Going through applyMapper adds a non-null check on each event before the mapper result
        // is cast to ActionSignal.
        Observable mapped = subscriber.map(it -> applyMapper(function1, it));
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    public static ActionSignal applyMapper(Function1 mapper, Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return (ActionSignal) mapper.invoke(event);
    }

    public static ActionSignal toActionSignal(ScreenEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Every screen event gives the same shared signal object, and the event's content is
        // dropped.
        return ActionSignal.INSTANCE;
    }

    /**
     * Composable body passed to EntityLayoutDependencies; it renders the header through
     * stateHolder. When neither of the two lowest bits of $changed is set, the composer is asked
     * whether state changed, and 4 or 2 is merged in. The next bit pair does the same for actions,
     * using 32 or 16. When shouldExecute declines, based on the masked bits and the lowest bit,
     * skipToGroupEnd keeps the earlier output instead of re-rendering.
     */
    public static Unit provideViewDependencies$lambda$6(BrowseLandingHeaderBinder stateHolder, ComponentData state, Function1 actions, Composer composer, int $changed) {
        int $dirty;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(actions, "actions");
        if ((6 & $changed) == 0) {
            $dirty = $changed | (composer.changed(state) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if ((48 & $changed) == 0) {
            $dirty |= composer.changedInstance(actions) ? 32 : 16;
        }
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key equals the key given to composableLambdaInstance in
                // createContentHost, which ties trace events to that lambda.
                ComposerKt.traceEventStart(1345418527, $dirty, -1, "com.evtetec.abcnews.search.BrowseLandingFragmentDependenciesModule.provideViewDependencies.<anonymous> (BrowseLandingFragmentInjector.kt:165)");
            }
            // The state and actions bits (mask 126) are passed on, and the binder's DEFAULT_FLAGS
            // are shifted into the bits above them.
            stateHolder.renderHeader(state, actions, composer, ($dirty & 126) | BrowseLandingHeaderBinder.DEFAULT_FLAGS << 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final EntityLayoutDependencies createContentHost(final EventData screen, final ContentLayoutConfig config, final FeedTracking contentBridge, final ConfigSource adsConfig, final BrowseLandingHeaderBinder stateHolder) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(contentBridge, "contentBridge");
        Intrinsics.checkNotNullParameter(adsConfig, "adsConfig");
        Intrinsics.checkNotNullParameter(stateHolder, "stateHolder");
        // Adapts the Function4 signature (state, actions, composer, change flags) to the static
        // lambda. The boxed Integer is unboxed, so a null flags value would throw.
        Function4 anonymousClass1 = new Function4() {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3, Object integer) {
                return provideViewDependencies$lambda$6(stateHolder, (ComponentData) obj, (Function1) obj2, (Composer) obj3, ((Integer) integer).intValue());
            }
        };
        // The child fragment manager is required to be non-null here, and the composable lambda is
        // created with tracking enabled under key 1345418527.
        return new EntityLayoutDependencies(config, adsConfig, contentBridge, ComposableLambdaKt.composableLambdaInstance(1345418527, true, anonymousClass1), null, null, false, null, null, null, null, Objects.requireNonNull(screen.getChildFragmentManager()), null, null, 14320, null);
    }

    public final FeedGridLayout createGridLayout(GridSettings gridConfig, FeedArgs arguments, EntityLayoutDependencies host, ResourceResolver resources) {
        Intrinsics.checkNotNullParameter(gridConfig, "gridConfig");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(resources, "resources");
        // The grid takes the configured column count, the section id from the arguments, the
        // prism_grid_count integer resource, a fixed true, and the host's centering flag.
        return new SectionFragmentAdapter(gridConfig.getColumns(), arguments.getSectionId(), resources.getInteger(IntegerIds.prism_grid_count), true, host.isCentered());
    }
}
