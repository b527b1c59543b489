package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.evtetec.api.unison.EntityApi;
import com.evtetec.search.libsearch.entity.EntityActivity;

import dagger.android.AndroidInjector;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Unit;

/**
 * The entity page's members injector: binds its MVI cycle before onCreate creates the content, as
 * LegacySearchActivityInjector does for the search screen. The screen's module SearchEntityModule
 * reads the page to open from the intent (ARGUMENT_SELECTED_SEARCH_ID, a full URL) and gives the
 * first intents (retry: set up the view; then that page), the first state, the analytics context and
 * the side effects of a tapped card (its link through the link chain); EntitySearchModule makes the
 * view model over the entity's pages (EntityModel), PAGE_SIZE at a time. EntitySearchPresenter draws
 * the states into activity_entity; the screen's pause (its ScrollEvent) saves the list's position.
 * The filter dialog (EntityFilterFragment) is not in the tree: asking for it fails.
 */
public final class EntityActivityInjector implements AndroidInjector<EntityActivity> {
    public static final String TAG = "EntityActivity";
    /** The cards asked per page; no file of the tree tells the app's count. */
    public static final int PAGE_SIZE = 20;

    public final EntityApi api;
    public final CardFeedMapper mapper;
    public final LayoutSpec layouts;
    public final Courier courier;
    public final AnalyticsLogger2 breadCrumber;
    public final ComponentCatalog catalog;
    public final UriHandlerChain links;

    public EntityActivityInjector(EntityApi api, CardFeedMapper mapper, LayoutSpec layouts, Courier courier, AnalyticsLogger2 breadCrumber,
            ComponentCatalog catalog, UriHandlerChain links) {
        this.api = api;
        this.mapper = mapper;
        this.layouts = layouts;
        this.courier = courier;
        this.breadCrumber = breadCrumber;
        this.catalog = catalog;
        this.links = links;
    }

    @Override
    public void inject(EntityActivity activity) {
        SearchEntityModule module = new SearchEntityModule();
        EntitySearchModule models = new EntitySearchModule();
        String url = module.getSelectedSearchId(activity.getIntent().getExtras());
        DefaultFeatureContext.Builder page = module.newEntityBuilder();
        Courier screenCourier = module.withLazyEntity(courier, page);
        EntityModel entity = EntityFetcher.fetchEntity(new EntityRequest(), api, mapper, layouts, new QueryParamFormatter());
        StreamAdapterFactory viewModel = models.provideEntityViewModel(activity,
                models.createEntityRequest(PAGE_SIZE, models.selectMetadataSource(true, entity, new EmptyStubRepository()), page, screenCourier),
                models.createEntityParams(), models.createEntityCache(), module.createDefaultState(), (tag, error) -> logError(error), breadCrumber);
        SystemEventRelay relay = new SystemEventRelay();
        ResourceStrings strings = new ResourceStrings(activity);
        EntitySearchPresenter presenter = new EntitySearchPresenter(new ViewBinder(activity), new FilterTabListener(),
                new OptionsListAdapter(3, Collections.emptySet(), new OptionDiffCallback(), null), relay.observable(ScrollEvent.class),
                new SnackbarHelper(strings), module.createNavigateAction(url), new DeviceInput(activity).getInteger(Dimens2.vertical_decoration_space),
                catalog, activity.getSavedStateRegistry(), EntityActivityInjector::logError, screenCourier, strings,
                activity.getSupportFragmentManager(), url, request -> {
                    throw new UnsupportedOperationException("the entity page's filter dialog is not in the build");
                });
        MviCycle cycle = module.provideMviCycle(module.createRepository(presenter), viewModel, new MviCycleOptions(),
                module.createDelegate(links), breadCrumber);
        LifecycleRelayObserver cycleObserver = new LifecycleRelayObserver(cycle, EntityActivityInjector::logError,
                EntityActivityInjector::logError, Arrays.asList(Observable.just(module.getInitialState(), module.createFilterItem(url))));
        StateHandler noState = new StateHandler() {
            @Override
            public Bundle saveState() {
                return new Bundle();
            }

            @Override
            public void restoreState(Bundle state) {
            }
        };
        MviCycleFacade facade = new MviCycleFacade(presenter, noState, cycleObserver, module.getVisibilityEventSource(),
                new StateContext(activity.getSavedStateRegistry(), TAG));
        activity.bindDependencies(new CycleBundle(facade, relay));
    }

    public static Unit logError(Object error) {
        Log.e(TAG, "entity page cycle failed", (Throwable) error);
        return Unit.INSTANCE;
    }
}
