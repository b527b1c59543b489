/*
 * Supplies the parts for an entity-layout screen: a layout configuration, view dependencies
 * extended with label and actions lambdas, a section composable, and the request manager that
 * takes them all. createRequestManager pulls repositories, controllers and the session store out
 * of the component objects it receives. It passes them, with the caller's other objects, to a
 * single EntityLayoutRequestManager2 constructor call. The isDefault flag chooses between two ways
 * of wiring URI handling and the view-stub callback.
 */
package unnamed;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ImageLoaderModule2 {
    /**
     * Both lambda getters read from the WatchFeedLayoutComposables singleton on each call;
     * withRequestOptions is their caller here.
     */
    public final Function3 getTransformer3() {
        return WatchFeedLayoutComposables.INSTANCE.getActionsLambda();
    }

    public final Function4 getTransformer4() {
        return WatchFeedLayoutComposables.INSTANCE.getLabelLambda();
    }

    /**
     * withActions fills three slots: the nullable Boolean (TRUE or null) and two booleans;
     * withSensitiveLabel fills one. For example, (false, true) passes Boolean.TRUE and true at the
     * actions slots and false at the label slot.
     */
    public final EntityLayoutConfiguration createImageRequestConfig(final boolean withSensitiveLabel, final boolean withActions) {
        final EntityLayoutConfiguration request = new EntityLayoutConfiguration(
                null, null, false, false, false, false, true,
                withActions ? Boolean.TRUE : null, false, false, withActions,
                withSensitiveLabel, false, false, null, withActions,
                29503,
                null
        );
        return request;
    }

    public final EntityLayoutRequestManager2 createRequestManager(final Application application,
                                                                  final AppCompatActivity activity,
                                                                  final AppComponent2 appComponent,
                                                                  final Dependency3 appDependency,
                                                                  final ShareApplicationData shareApplicationData,
                                                                  final AppDependencies appDependencies,
                                                                  final boolean isDefault,
                                                                  final UriHandlerChain uriHandlerChainInput,
                                                                  final LifecycleOwner lifecycleOwner,
                                                                  final ViewModelStoreOwner viewModelStoreOwner,
                                                                  final ServiceInstance serviceInstance,
                                                                  final ServiceInstance2 analyticsService,
                                                                  final ItemStore2 itemStore,
                                                                  final ItemStore3 legacyItemStore,
                                                                  final PlaybackController2 playbackController,
                                                                  final FeedSession feedSession,
                                                                  final SingleSupplier feedNavigation,
                                                                  final EventBus2 eventBus,
                                                                  final ReactiveSource reactiveSource,
                                                                  final FeedRepository feedRepository,
                                                                  final Cache2 sessionComponent,
                                                                  final Courier courier,
                                                                  final TopOnBackNavigationTracker onBackNavigationTracker,
                                                                  final Observable globalActions,
                                                                  final ConfigInput config,
                                                                  final EntityLayoutConfiguration configuration,
                                                                  final EntityLayoutViewDependencies viewDependencies,
                                                                  final ComposableContent composableContent
    ) {
        // The view-stub callback is fetched only for the non-default wiring; the default wiring
        // passes null in that slot.
        ViewStubCallback viewStubCallback = null;
        if (!isDefault) {
            viewStubCallback = appDependencies.getViewStubCallback();
        }
        UriHandlerChain uriHandlerChain2 = uriHandlerChainInput;
        // In the default wiring, a new UriHandlerChain joins an ImageUriHandler built from
        // sessionComponent's URI config with the given chain; otherwise the given chain passes
        // unchanged.
        if (isDefault) {
            uriHandlerChain2 = new UriHandlerChain(
                    SingletonLists.of(new ImageUriHandler(sessionComponent.getUriConfig())),
                    uriHandlerChainInput
            );
        }
        // These lookups run on every call, so each manager gets whatever the component objects
        // return at that moment.
        AnalyticsLogger2 analyticsLogger = appDependency.getAnalyticsLogger();
        EntityLayoutRepository2 entityLayoutRepository = appComponent.getEntityLayoutRepository();
        ObservableSource2 entitlementObservable = appComponent.getEntitlementObservable();
        DownloadController2 offlineController = appComponent.getOfflineController();
        AuthClient profileSessionService = appComponent.getProfileSessionService();
        SessionStore sessionStore = sessionComponent.getSessionStore();

        // Arguments are positional and many slots are null, so any change must be checked against
        // the constructor's parameter list slot by slot. The lambda turns serviceInstance into a
        // two-argument callback by casting its inputs to ContentAction2 and LoadState.
        EntityLayoutRequestManager2 manager = new EntityLayoutRequestManager2(
                application,
                activity,
                lifecycleOwner,
                viewModelStoreOwner,
                config,
                null,
                shareApplicationData,
                uriHandlerChain2,
                configuration,
                courier,
                analyticsLogger,
                entityLayoutRepository,
                composableContent,
                itemStore,
                legacyItemStore,
                playbackController,
                feedSession,
                feedNavigation,
                eventBus,
                reactiveSource,
                feedRepository,
                analyticsService,
                offlineController,
                null,
                null,
                null,
                null,
                entitlementObservable,
                profileSessionService,
                (action, state) -> resolveInstance(serviceInstance, (ContentAction2) action, (LoadState) state),
                null,
                sessionStore,
                null,
                null,
                viewStubCallback,
                null,
                null,
                null,
                onBackNavigationTracker,
                null,
                viewDependencies,
                globalActions,
                null,
                null,
                null,
                1199570976,
                7355,
                null
        );
        return manager;
    }

    /**
     * Builds a copy of dependencies that carries the WatchFeedLayoutComposables label and actions
     * lambdas and a new ImageTransform with a NoImageOverlay; the given object is the source of
     * the copy.
     */
    public final EntityLayoutViewDependencies withRequestOptions(final EntityLayoutViewDependencies dependencies) {
        final Function4 labelLambda = getTransformer4();
        final Function3 actionsLambda = getTransformer3();
        return EntityLayoutViewDependencies.copyWithDefaults(
                dependencies, null, null, null, null, labelLambda, actionsLambda,
                false, null, new ImageTransform(false,
                        new NoImageOverlay(),
                        0.0f, 4, null
                ),
                null, null, null, null, null,
                16015,
                null
        );
    }

    /**
     * Returns the same instance; nothing is copied or checked.
     */
    public final ConfigInput passThrough(ConfigInput config) {
        return config;
    }

    /**
     * The dependencies lambda casts its three inputs and calls getDependencies2, so each time it
     * is invoked the factory's create runs again.
     */
    public final ComposableContent createViewModelFactory(final ConfigInput config, final ComponentFeedModule.DependenciesFactory factory, final PrismContentConfiguration prismConfig) {
        ComposableContent composableContent = SectionComposablesKt.createSectionComposable(
                config, prismConfig,
                (arguments, owner, lifecycle) -> getDependencies2(factory, (ScreenArguments) arguments, (ViewModelStoreOwner) owner, (Lifecycle) lifecycle)
        );
        return composableContent;
    }

    /**
     * Forwards to serviceInstance.resolve; the request manager reaches it through the lambda built
     * in createRequestManager.
     */
    public static String resolveInstance(ServiceInstance serviceInstance, ContentAction2 action, LoadState state) {
        return serviceInstance.resolve(action, state);
    }

    /**
     * Calls create on every invocation and keeps only its getDependencies result; the created
     * object itself is not retained here.
     */
    public static ComponentFeedDependencies getDependencies2(ComponentFeedModule.DependenciesFactory dependenciesFactory, ScreenArguments arguments, ViewModelStoreOwner owner, Lifecycle lifecycle) {
        return dependenciesFactory.create(arguments, owner, lifecycle).getDependencies();
    }

}
