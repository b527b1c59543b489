/*
 * Provider methods that assemble the dependencies for an entity-layout screen.
 * provideFragmentArguments turns the skin's argument Bundle into a ConfigInput, and that value
 * feeds provideRouter and provideGridAdapter. providePresenter combines the router, the arguments,
 * the layout configuration, the child navigator, the grid adapter and the repository with services
 * from AppComponent3 and ComponentRegistry into one EntityLayoutDependencies. Each method uses
 * getClass() calls as null checks before building anything.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public final class PresenterModule {
    /**
     * Builds the presenter dependencies from all sixteen inputs, which must be non-null. Every
     * renderer, and the component catalog, comes from componentRegistry. Feed, playback,
     * entitlement, favorites and alerts services come from appComponent.
     */
    public final EntityLayoutDependencies providePresenter(Application application, AppCompatActivity activity, PageSkin skin, AppComponent3 appComponent, Dependency2 dependency, ShareApplicationData shareApplicationData, UriHandlerChain uriHandlerChain, ComponentRegistry componentRegistry, ServiceInstance repository, Courier prismDeeplinkParser, TopOnBackNavigationTracker navigationTracker, EntityLayoutRouter router, ConfigInput fragmentArgs, EntityLayoutConfiguration layoutConfiguration, EntityLayoutViewDependencies childNavigator, ComposableContent gridAdapter) {
        // Each getClass() call throws NullPointerException at once if that argument is null,
        // before any object is built.
        application.getClass();
        activity.getClass();
        skin.getClass();
        appComponent.getClass();
        dependency.getClass();
        shareApplicationData.getClass();
        uriHandlerChain.getClass();
        componentRegistry.getClass();
        repository.getClass();
        prismDeeplinkParser.getClass();
        navigationTracker.getClass();
        router.getClass();
        fragmentArgs.getClass();
        layoutConfiguration.getClass();
        childNavigator.getClass();
        gridAdapter.getClass();
        // The request-resolving lambda captures repository and forwards every call to
        // resolveRequest. The null slots and the trailing ints are handed to the constructor
        // unchanged.
        return new EntityLayoutDependencies(application, activity, null, skin, fragmentArgs, new MviCycleOptions(true, null, 2, null), shareApplicationData, uriHandlerChain, layoutConfiguration, prismDeeplinkParser, dependency.getAnalyticsLogger(), appComponent.getFeedService(), gridAdapter, componentRegistry.getComponentCatalog(), componentRegistry.getHeaderRenderer(), componentRegistry.getListRenderer(), componentRegistry.getGridRenderer(), componentRegistry.getCarouselRenderer(), componentRegistry.getBannerRenderer(), componentRegistry.getHeroRenderer(), componentRegistry.getPlaceholderRenderer(), appComponent.getPlaybackService(), appComponent.getEntitlementService(), null, null, componentRegistry.getCardActionFactory(), componentRegistry.getComponentDecorator(), appComponent.getFavoritesService(), appComponent.getAlertsService(),
                (rawLink, loadState) -> PresenterModule.resolveRequest(repository, (ContentAction2) rawLink, (LoadState) loadState),
                null, null, null, null, null, null, router, null, navigationTracker, null, childNavigator, null, null, null, null, -1048575996, 7855, null);
    }

    /**
     * Returns a FollowMessageFormatter over the resource strings, typed as ServiceInstance.
     * providePresenter later uses it to resolve requests.
     */
    public final ServiceInstance provideRepository(ResourceStrings resourceResolver) {
        resourceResolver.getClass();
        return new FollowMessageFormatter(resourceResolver);
    }

    /**
     * Builds the child navigator from the data source, the config and the tracking objects. The
     * skin is needed only for its child fragment manager.
     */
    public final EntityLayoutViewDependencies provideChildNavigator(PageSkin skin, DataSourceProvider dataSourceProvider, ConfigSource localConfigParams, FeedTracking feedTracking) {
        skin.getClass();
        dataSourceProvider.getClass();
        localConfigParams.getClass();
        feedTracking.getClass();
        // Objects.requireNonNull fails here if the skin has no child fragment manager.
        return new EntityLayoutViewDependencies(dataSourceProvider, localConfigParams, feedTracking, null, null, null, false, null, null, null, null, Objects.requireNonNull(skin.getChildFragmentManager()), null, null, 14328, null);
    }

    public final EntityLayoutRouter provideRouter(ConfigInput fragmentArgs) {
        fragmentArgs.getClass();
        return new EntityLayoutRouter(fragmentArgs);
    }

    /**
     * Produces the ConfigInput that provideRouter, provideGridAdapter and providePresenter all
     * receive.
     */
    public final ConfigInput provideFragmentArguments(PageSkin skin) {
        skin.getClass();
        Bundle requireArguments = skin.requireArguments();
        // The Bundle from requireArguments is also null-checked before ArgumentsParser reads it.
        requireArguments.getClass();
        return ArgumentsParser.parseArguments(requireArguments);
    }

    public final ComposableContent provideGridAdapter(SourceInput sourceInput, ConfigInput fragmentArgs, PageSkin skin, DeviceInput deviceInfo) {
        sourceInput.getClass();
        fragmentArgs.getClass();
        skin.getClass();
        deviceInfo.getClass();
        // The grid column count is read from the device integer resource prism_grid_count. The
        // base URL and the entity id come from the source input and the parsed fragment arguments.
        return new SectionFragmentAdapter(sourceInput.getBaseUrl(), fragmentArgs.getEntityId(), deviceInfo.getInteger(IntegerIds.prism_grid_count), true, Objects.requireNonNull(skin.getChildFragmentManager()));
    }

    public final EntityLayoutConfiguration provideDefaultConfig() {
        // Fixed default layout configuration: collapsing scroll mode HIDE, Boolean.TRUE in the
        // eighth slot and false in the other boolean slots.
        return new EntityLayoutConfiguration(CollapsingScrollMode.HIDE, null, false, false, false, false, false, Boolean.TRUE, false, false, false, false, false, false, null, false, 65406, null);
    }

    /**
     * Target of the lambda in providePresenter: it null-checks both arguments and delegates to
     * repository.resolve.
     */
    public static String resolveRequest(ServiceInstance repository, ContentAction2 rawLink, LoadState loadState) {
        rawLink.getClass();
        loadState.getClass();
        return repository.resolve(rawLink, loadState);
    }
}
