/*
 * Provider methods that build the objects a topic layout screen needs from injected inputs.
 * provideSettings parses the activity's intent extras into a ConfigInput, which provideGridLayout
 * and provideTopicPresenter take as a parameter. provideComposeHost wraps the lead component
 * binder in a composable lambda inside EntityLayoutViewDependencies. provideTopicPresenter pulls
 * services out of the app component, the component registry and other dependencies and assembles
 * them, with these pieces, into EntityLayoutDependencies. EntityLayoutContent is the composable
 * body, and it draws the lead component only when the lead has a non-empty text detail.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.evtetec.cuento.entity.topic.TopicLayoutActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class TopicLayoutModule {

    /**
     * The grid count is an integer resource looked up through deviceInput. The fragment manager
     * comes from viewDependencies, so that object has to be built before the grid.
     */
    public ComposableContent provideGridLayout(
            SourceInput sourceInput,
            ConfigInput configInput,
            EntityLayoutViewDependencies viewDependencies,
            DeviceInput deviceInput
    ) {
        return new SectionFragmentAdapter(
                sourceInput.getGridSettings(),
                configInput.getConfig(),
                deviceInput.getInteger(IntegerIds.prism_grid_count),
                true,
                viewDependencies.getFragmentManager()
        );
    }

    /**
     * Builds the formatter over resource strings and returns it only as the ServiceInstance
     * interface.
     */
    public ServiceInstance provideHeaderFormatter(
            ResourceStrings resourceStrings
    ) {
        return new FollowMessageFormatter(resourceStrings);
    }

    /**
     * Extras are required: a null bundle leads to StateErrors.fail and never to parsing.
     */
    public ConfigInput provideSettings(
            TopicLayoutActivity activity
    ) {
        Bundle arguments = activity.getIntent().getExtras();
        if (arguments != null) {
            return ArgumentsParser.parseArguments(arguments);
        }
        StateErrors.fail("Required value was null.");
        return null;
    }

    /**
     * Each call returns a new binder; provideComposeHost takes one to render the lead.
     */
    public TopicLeadComponentBinder provideContentSlot() {
        return new TopicLeadComponentBinder();
    }

    public EntityLayoutViewDependencies provideComposeHost(
            TopicLayoutActivity activity,
            ThemeConfiguration themeConfiguration,
            CustomThemeConfiguration customThemeConfiguration,
            LayoutThemeConfiguration layoutTheme,
            TopicLeadComponentBinder topicLeadComponentBinder
    ) {
        // The composable lambda uses the same key that EntityLayoutContent passes to
        // traceEventStart. It casts its four arguments (lead, event callback, composer, change
        // bits) and forwards them with the binder captured here. Objects.requireNonNull throws
        // NullPointerException if the activity returns no fragment manager.
        return new EntityLayoutViewDependencies(
                themeConfiguration,
                layoutTheme,
                customThemeConfiguration,
                ComposableLambdaKt.composableLambdaInstance(-1137605890, true,
                        (Function4) (leadContent, onEvent, composer, changed) -> EntityLayoutContent(
                                topicLeadComponentBinder,
                                (FeedLead) leadContent,
                                (Function1) onEvent,
                                (Composer) composer,
                                ((Integer) changed).intValue())),
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                Objects.requireNonNull(activity.getSupportFragmentManager()),
                null,
                null,
                14320,
                null
        );
    }

    /**
     * Every option passed explicitly here is null or false.
     */
    public EntityLayoutConfiguration provideDefaultSettings() {
        return new EntityLayoutConfiguration(
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                null,
                false,
                false,
                false,
                false,
                false,
                false,
                null,
                false,
                65535,
                null
        );
    }

    /**
     * Reads the needed services first and then passes them, with the activity, config and view
     * pieces, into one EntityLayoutDependencies.
     */
    public EntityLayoutDependencies provideTopicPresenter(
            Application application,
            TopicLayoutActivity activity,
            AppComponent3 appComponent,
            Dependency2 dependency,
            ComponentRegistry componentRegistry,
            AppDependencies appDependencies,
            ShareApplicationData shareApplicationData,
            UriHandlerChain uriHandlerChain,
            ServiceInstance serviceInstance,
            TopOnBackNavigationTracker backNavigationTracker,
            ConfigInput configInput,
            EntityLayoutConfiguration configuration,
            EntityLayoutViewDependencies viewDependencies,
            ComposableContent content
    ) {
        // Courier and the analytics logger come from dependency. Content config, analytics, the
        // settings store, the download controller and the auth client come from appComponent. The
        // data and playback services come from componentRegistry, and the view stub callback comes
        // from appDependencies.
        Courier courier = dependency.getCourier();
        AnalyticsLogger2 analyticsLogger = dependency.getAnalyticsLogger();
        ContentConfig contentConfig = appComponent.getContentConfig();
        ServiceInstance2 analytics = appComponent.getAnalytics();
        ObservableSource2 settingsStore = appComponent.getSettingsStore();
        ValueMappers.ValueMapper valueMapper = componentRegistry.getValueMapper();
        ContentRepository contentRepository = componentRegistry.getContentRepository();
        ItemStore2 itemStore = componentRegistry.getItemStore();
        ItemStore3 itemStoreLite = componentRegistry.getItemStoreLite();
        PlaybackController2 playbackController = componentRegistry.getPlaybackController();
        FeedSession session = componentRegistry.getSession();
        SingleSupplier supplier = componentRegistry.getSupplier();
        EventBus2 eventBus = componentRegistry.getEventBus();
        ReactiveSource reactiveSource = componentRegistry.getReactiveSource();
        FeedRepository feedRepository = componentRegistry.getFeedRepository();
        DownloadController2 downloadController = appComponent.getDownloadController();
        AuthClient authClient = appComponent.getAuthClient();
        ViewStubCallback viewStubCallback = appDependencies.getViewStubCallback();
        // The activity fills two argument positions, and a new ViewBinder is created on every
        // call. The two-argument label function casts its inputs to ContentAction2 and LoadState
        // and delegates to resolveLabel.
        return new EntityLayoutDependencies(
                application,
                activity,
                null,
                activity,
                configInput,
                null,
                shareApplicationData,
                uriHandlerChain,
                configuration,
                courier,
                analyticsLogger,
                contentConfig,
                content,
                itemStore,
                itemStoreLite,
                playbackController,
                session,
                supplier,
                eventBus,
                reactiveSource,
                feedRepository,
                analytics,
                downloadController,
                null,
                null,
                valueMapper,
                contentRepository,
                settingsStore,
                authClient,
                (t, u) -> resolveLabel(serviceInstance, (ContentAction2) t, (LoadState) u),
                null,
                null,
                null,
                null,
                viewStubCallback,
                null,
                null,
                null,
                backNavigationTracker,
                new ViewBinder(activity),
                viewDependencies,
                null,
                null,
                null,
                null,
                -1048575964,
                7739,
                null
        );
    }

    public static String resolveLabel(ServiceInstance serviceInstance, ContentAction2 action, LoadState state) {
        // Returns the formatter's text for this action and state unchanged.
        return serviceInstance.format(action, state);
    }

    public static Unit EntityLayoutContent(
            TopicLeadComponentBinder topicLeadComponentBinder,
            FeedLead leadContent,
            Function1 onEvent,
            Composer composer,
            int changed
    ) {
        // A local copy of the change bits, updated below before it is tested.
        int i = changed;
        // If the bits worth 2 and 4 are both clear, the caller gave no change information for
        // leadContent, so the composer is asked: 4 marks it changed and 2 marks it unchanged.
        // Example: changed = 0 with an unchanged lead gives i = 2.
        if ((i & 6) == 0) {
            i |= composer.changed(leadContent) ? 4 : 2;
        }
        // (i & 131) != 130 is false only when the bits worth 2 and 128 are set and the bit worth 1
        // is clear. Example: i = 2 gives 2, so the first argument is true. When shouldExecute
        // returns false, skipToGroupEnd skips the body.
        if (composer.shouldExecute((i & 131) != 130, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1137605890, i, -1, "com.evtetec.abcnews.entity.topic.TopicLayoutActivityDependenciesModule.provideEntityLayoutViewDependencies.<anonymous> (TopicLayoutActivityInjector.kt:202)");
            }

            // The lead is drawn only when its detail is a TextValue with a non-empty value. The
            // else branch still opens and closes an empty group, under a different key from the
            // drawing branch.
            if (leadContent.getDetail() instanceof TextValue && !TextChecks.isNullOrEmpty(leadContent.getDetail().getValue())) {
                composer.startReplaceGroup(1169976030);
                // Passes on the lead's own change bits (i & 14) and shifts
                // TopicLeadComponentBinder.zero three bits left into the next parameter slot.
                topicLeadComponentBinder.bind(leadContent, composer, (i & 14) | (TopicLeadComponentBinder.zero << 3));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1170135556);
                composer.endReplaceGroup();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
