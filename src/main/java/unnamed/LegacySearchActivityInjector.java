package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.evtetec.search.libsearch.search.LegacySearchActivity;

import dagger.android.AndroidInjector;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Unit;

/**
 * The search screen's members injector: binds its MVI cycle before onCreate creates the content,
 * as ImageGalleryActivityInjector does for the gallery. The screen's module SearchModule4 gives the
 * first intent (dismiss: the empty search), the reducer, the side effects of a tapped card (its
 * link through the link chain) and the screen's analytics context; DependencyModule makes the view
 * model over SearchEffects, which asks the results of [results] a page of PAGE_SIZE at a time.
 * SearchPresenter draws the states into activity_search; the screen's pause (its ScrollEvent) saves
 * the list's scroll position.
 */
public final class LegacySearchActivityInjector implements AndroidInjector<LegacySearchActivity> {
    public static final String TAG = "LegacySearchActivity";
    /** The results asked per page; no file of the tree tells the app's count. */
    public static final int PAGE_SIZE = 20;

    public final Item3 results;
    public final Courier courier;
    public final AnalyticsLogger2 breadCrumber;
    public final ComponentCatalog catalog;
    public final UriHandlerChain links;

    public LegacySearchActivityInjector(Item3 results, Courier courier, AnalyticsLogger2 breadCrumber, ComponentCatalog catalog,
            UriHandlerChain links) {
        this.results = results;
        this.courier = courier;
        this.breadCrumber = breadCrumber;
        this.catalog = catalog;
        this.links = links;
    }

    @Override
    public void inject(LegacySearchActivity activity) {
        SearchModule4 module = new SearchModule4();
        DependencyModule models = new DependencyModule();
        Courier screenCourier = module.decorateStore(courier, module.provideSearchMetadata());
        OnboardingPresenter viewModel = models.provideAde(activity, models.createZae(PAGE_SIZE, results, screenCourier), module.provideReducer(),
                models.createPde(), module.provideEffectHandler(), (tag, error) -> logError(error), breadCrumber);
        SystemEventRelay relay = new SystemEventRelay();
        ResourceStrings strings = new ResourceStrings(activity);
        SearchPresenter presenter = new SearchPresenter(new ViewBinder(activity), catalog, new DeviceInput(activity).getInteger(Dimens2.vertical_decoration_space), new QueryTextListener(), new CloseClickListener(),
                new OptionsListAdapter(3, Collections.emptySet(), new OptionDiffCallback(), null), new FilterTabListener(),
                new SnackbarHelper(strings), screenCourier, activity.getSavedStateRegistry(), LegacySearchActivityInjector::logError,
                relay.observable(ScrollEvent.class), strings, null);
        MviCycle cycle = module.provideMviCycle(module.createRepository(presenter), viewModel, new MviCycleOptions(),
                module.provideSearchApi(links), breadCrumber);
        LifecycleRelayObserver cycleObserver = new LifecycleRelayObserver(cycle, LegacySearchActivityInjector::logError,
                LegacySearchActivityInjector::logError, Arrays.asList(Observable.just(module.provideInitialIntent())));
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
        Log.e(TAG, "search screen cycle failed", (Throwable) error);
        return Unit.INSTANCE;
    }
}
