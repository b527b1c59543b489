package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evtetec.entityselection.EntitySelectionActivity;

import dagger.android.AndroidInjector;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * The onboarding's interest selection's members injector: binds its MVI cycle before onCreate
 * creates the content, as EntityActivityInjector does for the entity page. The view is
 * EntitySelectionFragment (the header of EntitySelectionFactory's strings); its intents go to
 * EntityListActionHandler over the entities' repository, whose states EntitySelectionReducer folds
 * into the view's. The first load is asked as the retry asks it. A saved selection sets the flag
 * EntitySelectionFactory names (PreferenceProvider) and finishes the screen; its completion opens
 * the home screen (ActivityIntentProvider3).
 */
public final class EntitySelectionActivityInjector implements AndroidInjector<EntitySelectionActivity> {
    public static final String TAG = "EntitySelection";
    /** The flag a saved selection sets (EntitySelectionFactory's key). */
    public static final String SELECTION_COMPLETE =
            "com.evtetec.abcnews.bootstrap.AbcBootstrapOnExitNavigationFunctionFactory.onboardingInterestsSelectionComplete";

    public final EntityRepository repository;
    public final SharedPreferences preferences;
    public final Courier courier;
    public final AnalyticsLogger2 breadCrumber;
    public final ComponentCatalog catalog;

    public EntitySelectionActivityInjector(EntityRepository repository, SharedPreferences preferences, Courier courier,
            AnalyticsLogger2 breadCrumber, ComponentCatalog catalog) {
        this.repository = repository;
        this.preferences = preferences;
        this.courier = courier;
        this.breadCrumber = breadCrumber;
        this.catalog = catalog;
    }

    @Override
    public void inject(EntitySelectionActivity activity) {
        ResourceStrings strings = new ResourceStrings(activity);
        SelectionHeader header = new SelectionHeader(new TitleContent.Text(strings.getString(R.string.entity_selection_title)),
                strings.getString(R.string.entity_selection_subtitle));
        // The selection is kept as positions; each interest's follow state is marked from it, and
        // its card (EntitySelectionItemBinder) draws it.
        ItemSelector selector = (lead, states) -> {
            if (!(lead instanceof FeedLead.StandardLead)) {
                return lead;
            }
            FeedLead.StandardLead standard = (FeedLead.StandardLead) lead;
            Map marks = new LinkedHashMap(standard.getPersonalization());
            marks.put(FollowingKey.DEFAULT, new ValueState.AsyncValue.Value(states.contains(SelectionState.SELECTED.getState())));
            return new FeedLead.StandardLead(standard.getDetail(), marks, standard.getAssociatedData());
        };
        EntityListActionHandler handler = new EntityListActionHandler(repository, new PreferenceProvider(preferences, SELECTION_COMPLETE),
                selector, courier);
        MviViewModel viewModel = new MviViewModel(handler, new EntitySelectionReducer(),
                new EntitySelectionViewState(ContentState.Empty.INSTANCE, false), new EntitySelectionEffectMapper(),
                EntitySelectionActivityInjector::logError, breadCrumber, null, 64, null) {
        };
        LayoutBinder linear = (list, config, spacing, itemAt) -> list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        EntitySelectionFragment view = new EntitySelectionFragment(catalog, new ReactiveListAdapter(Collections.emptySet(), new OptionDiffCallback(), null, null),
                new ActivityHelper(activity), new SnackbarHelper(strings), linear, new PrismContentConfiguration(LayoutDefaults.verticalConfig, null),
                header, (component, list) -> component.getLayout().getLayoutRes() != 0 ? new RendererAction.Wrapped(component) : null, courier, activity.getSavedStateRegistry(), EntitySelectionActivityInjector::logError);
        Repository2 completion = new ActivityIntentProvider3(activity);
        EventListener4 effects = event -> completion.handle(AnalyticsEvent2.CompletionEvent.INSTANCE);
        MviCycle cycle = new MviCycle(view, viewModel, effects, message -> {
            breadCrumber.log(TAG, LogCategory2.MVI, message);
            return Unit.INSTANCE;
        }, new MviCycleOptions());
        LifecycleRelayObserver cycleObserver = new LifecycleRelayObserver(cycle, EntitySelectionActivityInjector::logError,
                EntitySelectionActivityInjector::logError, Collections.singletonList(Observable.just(SelectionEvent.RetryLoad.INSTANCE)));
        StateHandler noState = new StateHandler() {
            @Override
            public Bundle saveState() {
                return new Bundle();
            }

            @Override
            public void restoreState(Bundle state) {
            }
        };
        MviCycleFacade facade = new MviCycleFacade(view, noState, cycleObserver, new VisibilityEventSource(),
                new StateContext(activity.getSavedStateRegistry(), TAG));
        SystemEventRelay relay = new SystemEventRelay();
        activity.bindDependencies(new CycleBundle(facade, relay));
    }

    public static Unit logError(Object error) {
        Log.e(TAG, "interest selection cycle failed", (Throwable) error);
        return Unit.INSTANCE;
    }
}
