/*
 * Factory methods that build the parts of a feed screen: event streams, app bar and empty-state
 * configuration, a Compose list renderer, view dependencies and the full controller dependency
 * bundle. Outputs of some methods feed others. createStreamProvider wraps observeFeeds,
 * createComposeScreen plugs buildItemPadding into its decorator, and createFeedManager wires
 * resolveString in as a callback. createContentController then takes the configuration, value
 * mapper, stream supplier and view dependencies built here. The class holds no fields, so the
 * methods share no state and can be called in any order. Each getClass() call on a parameter
 * serves only to throw NullPointerException early when that parameter is null.
 */
package unnamed;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStoreOwner;

import io.reactivex.Observable;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedUiFactory {
    /**
     * Ignores the event's content. Every refresh, from either source, becomes the same kind of
     * fresh FeedReloadEvent.
     */
    public static final FeedReloadEvent createInitialState(Object event) {
        event.getClass();
        return new FeedReloadEvent(false, 1, null);
    }

    public static Observable observeFeeds(final AppComponent3 dependencies) {
        // merge interleaves emissions from both refresh sources as they arrive. An error from
        // either source ends the merged stream.
        Observable earliest = Observable.merge(
            dependencies.getPrimaryRefreshSource().refreshes(),
            dependencies.getSecondaryRefreshSource().refreshes()
        ).map(
            toObject -> createInitialState(toObject)
        );

        Observable earliest2;
        earliest2 = earliest;
        return earliest2;
    }

    /**
     * Composable lambda body that picks the spacing for one feed item. Every startReplaceGroup
     * needs a matching endReplaceGroup, and traceEventStart needs a matching traceEventEnd, or
     * Compose's group and trace bookkeeping goes out of balance.
     */
    public static final ContainerThemes.SpacingValues buildItemPadding(boolean isProfileScreen,
                                                                 ContainerThemes containerTheme,
                                                                 FeedLead lead, Composer composer,
                                                                 int changed) {
        lead.getClass();
        ContainerThemes.SpacingValues spacingValues;
        // The integer group keys let Compose tell this call site and each branch apart between
        // recompositions. Keep them stable and distinct.
        composer.startReplaceGroup(-2057159169);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -2057159169, changed, -1,
                "com.evtetec.abcnews.home.mynews.compose.MyNewsComponentFeedDependenciesModule.provideListFactory" +
                    ".<anonymous>.<anonymous> (MyNewsComponentFeedSubcomponent.kt:297)"
            );
        }
        // Adjusted spacing is used only when the flag is true and the lead's detail is an
        // InterestTagDetail. It passes 8dp as the third copy argument. Every other item gets the
        // theme's spacing unchanged.
        if (isProfileScreen && (lead.detail() instanceof InterestTagDetail )) {
            composer.startReplaceGroup(59658081);
            spacingValues = ((ContainerThemes.SpacingValues) null).copy(containerTheme.resolveSpacing(
                composer,
                0
            ), null, Dp.constructor_impl(8.0f), 1, null);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(59760598);
            spacingValues = containerTheme.resolveSpacing(composer, 0);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the outer group opened at the top, after whichever branch ran has closed its own
        // group.
        composer.endReplaceGroup();
        return spacingValues;
    }

    /**
     * Builds a feed configuration with the app bar gone, carrying the visibility tracker. The
     * remaining flags and nulls are passed exactly as shown.
     */
    public final ComponentFeedConfiguration createHiddenAppBarConfig(
        final ViewVisibilityTracker visibilityTracker
    ) {
        visibilityTracker.getClass();
        return new ComponentFeedConfiguration(
            null,
            ComponentFeedConfiguration.AppBarState.APPBAR_GONE,
            null,
            true,
            visibilityTracker,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            null,
            false,
            false,
            32709,
            null
        );
    }

    public final StreamSupplier createStreamProvider(AppComponent3 dependencies) {
        dependencies.getClass();
        // The supplier calls observeFeeds each time it is invoked, so every call builds a new
        // merged stream rather than sharing one.
        StreamSupplier provider = () -> observeFeeds(dependencies);
        StreamSupplier provider2;
        provider2 = provider;
        return provider2;
    }

    /**
     * Drops the event and always yields the shared EmptyAction instance.
     */
    public static EmptyAction toEmptyResult(FeedEvent2 feedEvent2) {
        feedEvent2.getClass();
        return EmptyAction.INSTANCE;
    }

    public final Observable observeStateChanges(
        final EntityLayoutDependencies dependencies
    ) {
        dependencies.getClass();
        // Each event from observeEvents comes out as EmptyAction.INSTANCE, so subscribers learn
        // only that an event happened, not which one.
        Function1 toResult = value -> toEmptyResult((FeedEvent2) value);
        Observable mapped = dependencies.observeEvents().map(
            value -> applyFunction(toResult, value)
        );

        Observable mapped2;
        mapped2 = mapped;
        return mapped2;
    }

    /**
     * The flag is ignored. The result is always Unit, which suits a callback that needs a return
     * value but no outcome.
     */
    public static Unit unitFor(boolean isActive) {
        return Unit.INSTANCE;
    }

    /**
     * Null-checks both arguments, then lets the service instance produce the text for the action
     * and load state.
     */
    public static String resolveString(ServiceInstance serviceInstance, ContentAction2 action, LoadState loadState) {
        action.getClass();
        loadState.getClass();
        return serviceInstance.format(action, loadState);
    }

    /**
     * Gathers the four theme configurations into one ThemeConfiguration and takes the feed
     * controller from the app component. It takes the fragment manager from the activity and
     * builds a style provider from the empty-feed overrides. These go into a
     * ComponentFeedViewDependencies together with the renderer, paginator, navigation host and
     * lifecycle.
     */
    public final ComponentFeedViewDependencies createFeedManager(
        final AppCompatActivity activity,
        final AppComponent3 dependencies,
        final ServiceInstance serviceInstance,
        final ApplicationThemeConfiguration applicationThemeConfig,
        final Lifecycle lifecycle,
        final ComposableRenderer2 renderer,
        final FeedPaginator paginator,
        final NavigationHost navigationHost,
        final ComponentFeedThemeConfiguration feedThemeConfig,
        final CustomThemeConfiguration accessibilityThemeConfig,
        final SortMenuThemeConfiguration sortMenuThemeConfig,
        final ComponentFeedConfiguration.EmptyFeedConfigurationOverrides emptyFeedOverrides
    ) {
        ComponentFeedViewDependencies componentFeedViewDependencies;
        activity.getClass();
        dependencies.getClass();
        serviceInstance.getClass();
        applicationThemeConfig.getClass();
        lifecycle.getClass();
        renderer.getClass();
        paginator.getClass();
        navigationHost.getClass();
        feedThemeConfig.getClass();
        accessibilityThemeConfig.getClass();
        sortMenuThemeConfig.getClass();
        emptyFeedOverrides.getClass();

        ComponentFeedViewDependencies.ThemeConfiguration themeConfig = new ComponentFeedViewDependencies.ThemeConfiguration(
            applicationThemeConfig,
            feedThemeConfig,
            accessibilityThemeConfig,
            sortMenuThemeConfig
        );
        FeedController feedController = dependencies.getFeedController();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // The activity's fragment manager is checked like the parameters, since the view
        // dependencies keep it.
        supportFragmentManager.getClass();
        DefaultComponentFeedStyleProvider styleProvider = new DefaultComponentFeedStyleProvider(emptyFeedOverrides);

        // The string callback captures serviceInstance and casts its two untyped arguments before
        // delegating to resolveString.
        ComponentFeedViewDependencies clientContentFeedViewDependencies = new ComponentFeedViewDependencies(
            themeConfig,
            styleProvider,
            renderer,
            null,
            navigationHost,
            paginator,
            null,
            null,
            null,
            (
                action,
                state
            ) -> resolveString(
                serviceInstance,
                (ContentAction2) action,
                (LoadState) state
            ),
            lifecycle,
            supportFragmentManager,
            feedController,
            null,
            null,
            null,
            null,
            null,
            254408,
            null
        );

        componentFeedViewDependencies =
            clientContentFeedViewDependencies;
        return componentFeedViewDependencies;
    }

    /**
     * Value mapper with its first argument false. createContentController receives it later.
     */
    public final ValueState.ValueMapper createValueMapper() {
        return new DefaultValueMapper(false, 1, null);
    }

    public final ComposableRenderer2 createComposeScreen(ListFactoryConfiguration options, boolean manageViewModelsExternally) {
        options.getClass();

        // Two spacing sets: one with 20dp padding on all sides and 16dp spacing, one built from
        // 120dp and 24dp padding with 24dp spacing.
        ContainerThemes themeConfiguration = new ContainerThemes(
            new ContainerThemes.SpacingValues(
                PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(20.0f)),
                Dp.constructor_impl(16.0f),
                null
            ),
            new ContainerThemes.SpacingValues(
                PaddingKt.PaddingValues_YgX7TsA(
                    Dp.constructor_impl(120.0f),
                    Dp.constructor_impl(24.0f)
                ),
                Dp.constructor_impl(24.0f),
                null
            )
        );

        // Copies the caller's options, setting the third field to true and keeping the rest as the
        // copy's arguments leave them.
        ListFactoryConfiguration listconstructorconfiguration = ListFactoryConfiguration.copy(
            options,
            null,
            null,
            true,
            0,
            11,
            null
        );

        ComposableRenderer2 dispatcherComposableRenderer;
        // The decorator's padding lambda forwards manageViewModelsExternally as buildItemPadding's
        // first argument, so that flag decides whether the adjusted spacing can apply.
        dispatcherComposableRenderer = new ComposeListFactory(
            themeConfiguration,
            new TopLevelContainerDecorator(
                ScreenTreatment.ScreenTreatmentNoBackground,
                null,
                null,
                (
                    lead,
                    composer,
                    changed) -> buildItemPadding(
                    manageViewModelsExternally,
                    themeConfiguration,
                    (FeedLead) lead,
                    (Composer) composer,
                    ((Integer) changed).intValue()
                ),
                6,
                null
            ),
            null,
            listconstructorconfiguration,
            null,
            20,
            null
        );
        return dispatcherComposableRenderer;
    }

    /**
     * Throws NullPointerException on a null value and ClassCastException if the function returns
     * anything other than an EmptyAction.
     */
    public static EmptyAction applyFunction(Function1 function, Object value) {
        value.getClass();
        return (EmptyAction) function.invoke(value);
    }

    /**
     * Empty-state overrides for the saved tab, with title, subtitle and icon resolved from
     * resources.
     */
    public final ComponentFeedConfiguration.EmptyFeedConfigurationOverrides createEmptyLayoutState(
        final ResourceStrings resources) {
        ComponentFeedConfiguration.EmptyFeedConfigurationOverrides get;
        resources.getClass();
        get = new ComponentFeedConfiguration.EmptyFeedConfigurationOverrides(
            resources.getString(StringResources11.saved_tab_empty_layout_title),
            resources.getString(StringResources11.saved_tab_empty_layout_subtitle),
            Integer.valueOf(DrawableIds6.saved_tab_empty_layout_icon),
            false,
            8,
            null
        );
        return get;
    }

    /**
     * Null-checks all nineteen parameters, then assembles the full feed dependency bundle. It
     * pulls loader, mapper and cache from sourceInput, registries from componentRegistry, and
     * loaders and handlers from the app component. The Boolean callback maps any value to Unit.
     * observable1, the stream supplier and the view and configuration objects are passed through
     * as given.
     */
    public final ComponentFeedDependencies createContentController(Application application,
                                                             AppCompatActivity activity,
                                                             ViewModelStoreOwner viewModelStoreOwner,
                                                             Dependency2 trackerDependency,
                                                             AppComponent3 appComponent,
                                                             SourceInput sourceInput, ComponentRegistry componentRegistry,
                                                             RemoteConfigManager remoteConfigManager,
                                                             ShareApplicationData shareApplicationData,
                                                             UriHandlerChain uriHandlerChain,
                                                             EntityLayoutDependencies entityLayoutDependencies,
                                                             UriBuilder uriBuilder,
                                                             ComponentFeedConfiguration configuration,
                                                             ValueState.ValueMapper valueMapper,
                                                             StreamSupplier streamSupplier,
                                                             PredicateFilter predicateFilter,
                                                             ComponentFeedViewDependencies viewDependencies,
                                                             ScreenArguments screenArguments,
                                                             Observable observable1) {
        ComponentFeedDependencies get;
        application.getClass();
        activity.getClass();
        viewModelStoreOwner.getClass();
        trackerDependency.getClass();
        appComponent.getClass();
        sourceInput.getClass();
        componentRegistry.getClass();
        remoteConfigManager.getClass();
        shareApplicationData.getClass();
        uriHandlerChain.getClass();
        entityLayoutDependencies.getClass();
        uriBuilder.getClass();
        configuration.getClass();
        valueMapper.getClass();
        streamSupplier.getClass();
        predicateFilter.getClass();
        viewDependencies.getClass();
        screenArguments.getClass();
        observable1.getClass();

        // The OverflowDetailFactory built here shares the app component's action handler with the
        // bundle's own action-handler argument.
        get = new ComponentFeedDependencies(
            application,
            activity,
            viewModelStoreOwner,
            null,
            screenArguments,
            null,
            appComponent.getContentLoader(),
            50,
            null,
            null,
            null,
            null,
            null,
            null,
            predicateFilter,
            appComponent.getFilterProvider(),
            componentRegistry.getLayoutRegistry(),
            null,
            null,
            null,
            null,
            streamSupplier,
            viewDependencies,
            entityLayoutDependencies.getLazyCourier(),
            trackerDependency.getTracker(),
            shareApplicationData,
            appComponent.getActionHandler(),
            remoteConfigManager.getConfig(),
            null,
            value -> unitFor(((Boolean) value).booleanValue()),
            configuration,
            uriHandlerChain,
            null,
            null,
            null,
            componentRegistry.getFilterRegistry(),
            valueMapper,
            componentRegistry.getCardRegistry(),
            componentRegistry.getLinkRegistry(),
            null,
            null,
            null,
            componentRegistry.getItemRegistry(),
            null,
            componentRegistry.getHeaderRegistry(),
            componentRegistry.getMediaRegistry(),
            componentRegistry.getViewRegistry(),
            sourceInput.getLoader(),
            sourceInput.getMapper(),
            sourceInput.getCache(),
            new OverflowDetailFactory(uriBuilder, appComponent.getActionHandler()),
            null,
            appComponent.getMediaHandler(),
            null,
            null,
            observable1,
            null,
            null,
            null,
            null,
            270417704,
            258476935,
            null
        );
        return get;
    }

    /**
     * Returns the same instance after the null check.
     */
    public final ComponentFeedThemeConfiguration passThrough(
        ComponentFeedThemeConfiguration feedThemeConfig
    ) {
        feedThemeConfig.getClass();
        return feedThemeConfig;
    }

    public final ViewVisibilityTracker createNavigationConfig() {
        ViewVisibilityTracker tracker;
        // requireNonNull throws NullPointerException if either scheduler source yields null,
        // before a tracker is built.
        tracker = new ViewVisibilityTracker(
            Objects.requireNonNull(SchedulerProvider.get()),
            Objects.requireNonNull(SchedulerSource.get())
        );
        return tracker;
    }
}
