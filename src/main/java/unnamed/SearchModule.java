/*
 * Supplies the search screen's objects as factory methods: a formatter service, a vertical layout
 * configuration, a fixed state configuration, a section composable and a large dependency bundle
 * for the entity layout. The bundle pulls repositories and services out of the injected
 * components. It also wraps a ServiceInstance in a lambda that turns a content action and load
 * state into text.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.abcnews.search.SearchActivity;

public final class SearchModule {

    public final ServiceInstance dependencyContainerFactory(TopOnResourceProvider appContext) {
        // The provider is wrapped in a FollowMessageFormatter and returned under its
        // ServiceInstance type.
        return new FollowMessageFormatter(appContext);
    }

    public final PrismContentConfiguration layoutConfig() {
        // Items stack in a vertical linear layout, and each item is 12.0 units wide measured in
        // COLUMNS.
        return new PrismContentConfiguration(
            new LayoutConfig.Linear(LayoutConfig.Direction.VERTICAL, null, 2, null),
            new PrismItemWidth(12.0F, PrismItemWidth.SpacingUnit.COLUMNS));
    }

    public final LayoutThemeConfiguration themeConfig(LayoutThemeConfiguration themeConfig) {
        // The theme configuration is passed through unchanged.
        return themeConfig;
    }

    public final EventStream toDestroyOnPause(AppComponent3 appComponent) {
        // The event stream comes straight from the application component; viewModel hands it on as
        // toDestroyOnPause.
        return appComponent.getEventStream();
    }

    public final EntityLayoutConfiguration stateConfig() {
        // The collapsing scroll mode and the header visibility are both HIDE; the remaining flags,
        // nulls and integer go in as literals.
        return new EntityLayoutConfiguration(
            CollapsingScrollMode.HIDE,
            HeaderVisibility.HIDE,
            true,
                true,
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
           65264,
            null);
    }

    /**
     * Repositories come from layoutComponent, navigator and tracker from utilitiesComponent, and
     * dispatcher, connectivity, session and settings services from appComponent. The search view
     * model is read from the activity.
     */
    public final EntityLayoutDependencies viewModel(
        Application application,
        SearchActivity fragment,
        AppComponent3 appComponent,
        Dependency2 utilitiesComponent,
        ComponentRegistry layoutComponent,
        ContentActionHandler contentActionHandler,
        ShareHandler shareHandler,
        ServiceInstance contentActionDataAdapter,
        BackNavigationHandler backNavigationHandler,
        LifecycleOwner lifecycleOwner,
        ViewModelStoreOwner viewModelStoreOwnerWrapper,
        ConfigInput clickHandlersConfig,
        EntityLayoutConfiguration stateConfig,
        LayoutViewFactory layoutViewFactory,
        ComposableContent composableContentProvider,
        EventStream toDestroyOnPause) {
        // The text lambda casts its untyped arguments to ContentAction2 and LoadState before
        // calling textFor, so arguments of other types fail with ClassCastException.
        return new EntityLayoutDependencies(
            application,
                fragment,
                lifecycleOwner,
                viewModelStoreOwnerWrapper,
                clickHandlersConfig,
                null,
                shareHandler,
                contentActionHandler,
                stateConfig,
                utilitiesComponent.getNavigator(),
                utilitiesComponent.getTracker(),
                toDestroyOnPause,
                composableContentProvider,
                layoutComponent.getLayoutRepository(),
                layoutComponent.getContentRepository(),
                layoutComponent.getFollowRepository(),
                layoutComponent.getPreferenceRepository(),
                layoutComponent.getImageRepository(),
                layoutComponent.getPlaybackRepository(),
                layoutComponent.getAdRepository(),
                layoutComponent.getAuthRepository(),
                appComponent.getDispatcherProvider(),
                appComponent.getConnectivityService(),
                null,
                null,
                layoutComponent.getShareRepository(),
                layoutComponent.getUriRepository(),
                appComponent.getSessionService(),
                appComponent.getSettingsService(),
                (action, state) -> textFor(contentActionDataAdapter, (ContentAction2) action, (LoadState) state),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                backNavigationHandler,
                null,
                layoutViewFactory,
                null,
                fragment.getSearchViewModel(),
                null,
                null,
                -1048575968,
                6715,
                null);
    }

    public static String textFor(ServiceInstance dependencyContainer, ContentAction2 action, LoadState state) {
        // Delegates to the service's mapToText; the text lambda in viewModel calls it with the
        // cast action and state.
        return dependencyContainer.mapToText(action, state);
    }

    public static ScreenDependencies createScreenDependencies(
        SheetBinder.Factory entityLayoutComposable,
        ScreenArguments arguments,
        ViewModelStoreOwner owner,
        Lifecycle lifecycle) {
        // Creates a binder from the factory for these arguments, owner and lifecycle, and keeps
        // only its dependencies.
        return entityLayoutComposable.create(arguments, owner, lifecycle).getDependencies();
    }

    public final ComposableContent dependencyProvider(
        ConfigInput clickHandlers,
        SheetBinder.Factory entityLayoutComposable,
        PrismContentConfiguration layoutConfig) {
        // The factory lambda casts its three arguments, in order, to ScreenArguments,
        // ViewModelStoreOwner and Lifecycle, whatever their parameter names say, then creates
        // screen dependencies from them.
        return SectionComposablesKt.createSectionComposable(
            clickHandlers,
                layoutConfig,
                (configInput, entityConfig, eventStream) ->
                    createScreenDependencies(
                            entityLayoutComposable,
                            (ScreenArguments) configInput,
                            (ViewModelStoreOwner) entityConfig,
                            (Lifecycle) eventStream));
    }
}
