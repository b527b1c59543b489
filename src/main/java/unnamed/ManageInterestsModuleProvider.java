/*
 * Builds the dependency objects for a component feed screen. provideBrazeList wraps the Braze
 * instance for the activity in a one-element handler list. createTreatmentFeed builds a Compose
 * list renderer with two spacing themes, whose spacing per feed comes from createSpacing.
 * provideFeedComponent assembles view dependencies around such a renderer.
 * provideManageInterestsActivity gathers services from the injected components into the full feed
 * dependencies, taking a handler list and view dependencies of the kinds the other two methods
 * build. The static helpers back lambdas passed into these objects.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.braze.Braze;
import com.google.common.base.Optional;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ManageInterestsModuleProvider {

    /**
     * Backs the action-text lambda in the view dependencies; the service instance builds the text
     * from the action and the load state.
     */
    public static String resolveActionText(ServiceInstance serviceInstance, ContentAction2 action,
                                           LoadState loadState) {
        return serviceInstance.describe(action, loadState);
    }

    /**
     * Backs the boolean callback in the feed dependencies; the flag is ignored and Unit is
     * returned.
     */
    public static Unit ignoreFlag(boolean flag) {
        return Unit.INSTANCE;
    }

    /**
     * Composable spacing lookup used by the top-level container decorator. Square layouts keep the
     * theme's padding but replace its Dp value with 8dp, and other layouts use the theme spacing
     * unchanged.
     */
    public static ContainerThemes.SpacingValues createSpacing(boolean isSquare, ContainerThemes themes,
                                                              FeedLead feed, Composer composer, int changed) {
        // Each start of a group is matched by an end on every path, because unbalanced groups
        // would corrupt the composer's slot table.
        composer.startReplaceGroup(2990714);
        // Trace start and trace end are guarded by the same check, so tracing costs nothing when
        // no trace is running.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2990714, changed, -1, "com.evtetec.abcnews.manageinterests.ManageInterestsComponentFeedDependenciesModule.provideListFactory.<anonymous> (ManageInterestsActivityInjector.kt:377)");
        }
        ContainerThemes.SpacingValues spacing;
        // Each branch sits in its own replace group with a distinct key, so the composer can tell
        // which branch stored its state when isSquare changes between compositions.
        if (isSquare) {
            composer.startReplaceGroup(-1097914930);
            spacing = ContainerThemes.SpacingValues.copy$default(themes.getSpacing(composer, 6), null,
                    Dp.constructor_impl(8.0F), 1, null);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1097820349);
            spacing = themes.getSpacing(composer, 6);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return spacing;
    }

    /**
     * The list holds a single handler built around the Braze instance obtained for the activity.
     */
    public final List provideBrazeList(@NonNull final AppCompatActivity activity) {
        return (List) CollectionsKt.listOf(new BrazeActionHandler(Braze.Companion.getInstance(activity)));
    }

    /**
     * Collects theme configuration, feed source, paginator, state store, lifecycle and child
     * fragment manager into view dependencies, with null in the slots this screen does not fill.
     */
    @NonNull
    public final ComponentFeedViewDependencies provideFeedComponent(@NonNull final ActivityHolder holder,
                                                                    @NonNull final AppComponent3 appComponent,
                                                                    @NonNull final ActivityComponent activityComponent,
                                                                    @NonNull final CuentoApplicationThemeConfiguration themeConfiguration,
                                                                    @NonNull final ComponentFeedThemeConfiguration feedThemeConfiguration,
                                                                    @NonNull final CustomThemeConfiguration customThemeConfiguration,
                                                                    @NonNull final ServiceInstance serviceInstance,
                                                                    @NonNull final ComposableRenderer2 composableRenderer2,
                                                                    @NonNull final Optional prismContentFactoryProvider) {
        FeedPaginator feedPaginator = activityComponent.getFeedPaginator();
        ComponentFeedViewDependencies.ThemeConfiguration feedTheme =
                new ComponentFeedViewDependencies.ThemeConfiguration(
                        themeConfiguration,
                        feedThemeConfiguration,
                        customThemeConfiguration,
                        null, 8, null);
        FeedSource feedSource = activityComponent.getFeedSource();
        FeedStateStore feedStateStore = appComponent.getFeedStateStore();
        // The prism content configuration is optional: an absent provider leaves it null, and a
        // present one is invoked once, here at build time.
        Function0 prismContentFactory = (Function0) prismContentFactoryProvider.orNull();
        PrismContentConfiguration prismContentConfiguration = prismContentFactory != null
                ? (PrismContentConfiguration) prismContentFactory.invoke()
                : null;
        Lifecycle lifecycle = holder.getLifecycle();
        FragmentManager childFragmentManager = holder.getChildFragmentManager();
        // The action-text lambda captures serviceInstance and casts its untyped arguments before
        // passing them to resolveActionText.
        return new ComponentFeedViewDependencies(
                feedTheme,
                null,
                composableRenderer2,
                null,
                feedSource,
                feedPaginator,
                null,
                prismContentConfiguration,
                null,
                (action, loadState) -> resolveActionText(serviceInstance, (ContentAction2) action, (LoadState) loadState),
                lifecycle, childFragmentManager,
                feedStateStore,
                null,
                null,
                null,
                null,
                null,
                254282, null);
    }

    /**
     * isSquare is captured by the decorator's spacing lambda, so the choice between the two
     * spacing forms is made each time the decorator asks for spacing.
     */
    @NonNull
    public final ComposableRenderer2 createTreatmentFeed(@NonNull ListFactoryConfiguration factoryConfiguration,
                                                         boolean isSquare) {
        // Two spacing sets: uniform 20dp padding with a 16dp value, and 120dp and 24dp padding
        // with a 24dp value.
        ContainerThemes themes = new ContainerThemes(new ContainerThemes.SpacingValues(
                PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(20.0F)),
                Dp.constructor_impl(16.0F),
                null
        ), new ContainerThemes.SpacingValues(
                PaddingKt.PaddingValues_YgX7TsA(Dp.constructor_impl(120.0F), Dp.constructor_impl(24.0F)),
                Dp.constructor_impl(24.0F),
                null
        ));
        // Uses the no-background screen treatment, and spacing comes from createSpacing with the
        // arguments cast from the untyped lambda.
        TopLevelContainerDecorator topLevelContainerDecorator =
                new TopLevelContainerDecorator(
                        ScreenTreatment.ScreenTreatmentNoBackground,
                        null,
                        null,
                        (feed, composer, changed) -> createSpacing(isSquare, themes, (FeedLead) feed,
                                (Composer) composer, ((Integer) changed).intValue()),
                        6, null);
        return (ComposableRenderer2) (new ComposeListFactory(
                themes,
                topLevelContainerDecorator,
                null,
                factoryConfiguration,
                null, 20, null));
    }

    /**
     * Builds the screen arguments from the holder's arguments bundle and pulls services from the
     * injected components and style providers. It passes them positionally to
     * ComponentFeedDependencies, so their order must match that constructor exactly.
     */
    public final ComponentFeedDependencies provideManageInterestsActivity(
            @NonNull final Application application,
            @NonNull final AppCompatActivity activity,
            @NonNull final ActivityHolder holder,
            @NonNull final Dependency2 serviceComponent,
            @NonNull final AppComponent3 applicationComponent,
            @NonNull final SourceInput styleProvider,
            @NonNull final ComponentRegistry componentService,
            @NonNull final ShareApplicationData shareData,
            @NonNull final UriHandlerChain uriHandlerChain,
            @NonNull final Presenter presenter,
            @NonNull final StyleProvider navigationService,
            @NonNull final UriBuilder uriBuilder,
            @NonNull final ComponentFeedConfiguration feedConfiguration,
            @NonNull final PredicateFilter predicateFilter,
            @NonNull final FeedResults.ResultHandler resultHandler,
            @NonNull final PresenterFactory presenterFactory,
            @NonNull final EnabledFlagSource enabledFlagSource,
            @NonNull final Courier modifiedComponentBus,
            @NonNull final ComponentFeedViewDependencies viewDependencies,
            @NonNull final List brazeHandler) {
        Bundle arguments = holder.requireArguments();
        ScreenArguments screenArguments = ArgumentsFactory.create(arguments);
        ApiClient apiClient = serviceComponent.getApiClient();
        ContentRepository contentRepository = applicationComponent.getContentRepository();
        FeedEventSource feedEventSource = applicationComponent.getFeedEventSource();
        ServiceInstance2 config = applicationComponent.getServiceConfig();
        // The overflow detail factory gets its own lookup of the feed event source, alongside the
        // URI builder.
        OverflowDetailFactory overflowDetailFactory =
                new OverflowDetailFactory(uriBuilder, applicationComponent.getFeedEventSource());
        CardBinder.Factory cardBinderFactory = componentService.getCardBinderFactory();
        LayoutCatalog layoutCatalog = componentService.getLayoutCatalog();
        ItemDecorator itemDecorator = componentService.getItemDecorator();
        CardRenderer cardRenderer = componentService.getCardRenderer();
        MediaLoader mediaLoader = componentService.getMediaLoader();
        RowAdapterFactory rowAdapterFactory = componentService.getRowAdapterFactory();
        SectionMapper sectionMapper = componentService.getSectionMapper();
        DownloadController2 downloadController = applicationComponent.getDownloadController();
        LayoutResolver layoutResolver = styleProvider.getLayoutResolver();
        StyleResolver styleResolver = styleProvider.getStyleResolver();
        ThemeResolver themeResolver = styleProvider.getThemeResolver();
        Style style = navigationService.getStyle();
        return new ComponentFeedDependencies(
                application, activity, holder,
                null,
                screenArguments, null, contentRepository, Integer.valueOf(50), null,
                null, null,
                null, presenterFactory, presenter, predicateFilter, config, layoutCatalog, null,
                null, brazeHandler, null, null, viewDependencies, modifiedComponentBus, apiClient, shareData,
                feedEventSource, style, null,
                flag -> ignoreFlag(((Boolean) flag).booleanValue()),
                feedConfiguration, uriHandlerChain, null, resultHandler, null, itemDecorator, cardBinderFactory,
                cardRenderer,
                mediaLoader,
                null,
                null,
                null,
                null,
                null,
                null,
                rowAdapterFactory,
                sectionMapper,
                layoutResolver,
                styleResolver,
                themeResolver,
                overflowDetailFactory,
                enabledFlagSource,
                downloadController,
                null,
                null,
                null,
                null,
                null,
                null,
                null, 271978280,
                266346373,
                null);
    }
}
