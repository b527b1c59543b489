/*
 * Screen for picking entities from a list and then saving or cancelling the choice.
 * updateViewState either finishes the screen or shows the empty, error or loaded content. A loaded
 * state replaces entities and selectedIds, rebinds the adapter and refreshes the header. Adapter
 * item actions add or remove an index in selectedIds, are forwarded on the event bus and produce
 * an UpdateSelected intent. getIntentSources turns save, cancel and retry clicks into intents.
 * entities and selectedIds are the shared state read by the header, the save intent and the
 * layout's item lookup.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.savedstate.SavedStateRegistry;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class EntitySelectionFragment extends BaseFragment2 {

    /**
     * Gets an ActionSelected event for every item action handled in applyAction.
     */
    public final Courier eventBus;
    /**
     * Returned by getRenderer so the base class can inflate the binding.
     */
    public final Function3 inflater;
    public final ReactiveListAdapter adapter;
    public final SnackbarHelper snackbar;
    /**
     * Not null-checked in the constructor; when it is null, createRow yields no row.
     */
    public final CacheStore viewHolderMapper;
    public final PrismContentConfiguration selectionSource;
    public final ActivityHelper navigator;
    /**
     * Supplies the title label and the subtitle that refreshHeader shows.
     */
    public final SelectionHeader stateSource;
    public final LayoutBinder scrollHelper;
    public final ComponentCatalog headerBinder;

    /**
     * Entity list from the latest Loaded state, empty until the first load; the values in
     * selectedIds are positions in this list.
     */
    public List entities;
    /**
     * Holds indices into entities, not entity ids. It is mutable so item actions can change it in
     * place, and each load replaces it.
     */
    public Set selectedIds;

    /**
     * Used by the layout binder to map an adapter position to its item; the cast assumes the key
     * of each list entry is a FeedLead.
     */
    public static final FeedLead itemAt(EntitySelectionFragment entitySelectionFragment, int index) {
        return (FeedLead) entitySelectionFragment.adapter.getCurrentList().get(index).getKey();
    }

    /**
     * Row factory passed to ListEntries.buildItems. It returns a cached or newly built source for
     * the item wrapper, or null when no cache store was injected.
     */
    public static final KeyedSource createRow(EntitySelectionFragment entitySelectionFragment, ItemWrapper2 items) {
        items.getClass();
        CacheStore cacheStore = entitySelectionFragment.viewHolderMapper;
        if (cacheStore != null) {
            return cacheStore.getOrCreate(items, entitySelectionFragment.adapter);
        }
        return null;
    }

    /**
     * Passed to submitList in bindAdapter as its completion callback, so the recycler is shown
     * after the new list has been submitted.
     */
    public static final void refreshContent(EntitySelectionFragment entitySelectionFragment) {
        entitySelectionFragment.showContent();
    }

    public EntitySelectionFragment(ComponentCatalog headerBinder,
                                   ReactiveListAdapter adapter,
                                   ActivityHelper navigator,
                                   SnackbarHelper snackbar,
                                   LayoutBinder scrollHelper,
                                   PrismContentConfiguration selectionSource,
                                   SelectionHeader stateSource,
                                   CacheStore viewHolderMapper,
                                   Courier eventBus,
                                   SavedStateRegistry savedStateRegistry,
                                   Function1 argsMapper) {
        super(savedStateRegistry, "ENTITY_SELECTION-SAVED_STATE-WAU0GTS1ZZ", argsMapper);
        headerBinder.getClass();
        adapter.getClass();
        navigator.getClass();
        snackbar.getClass();
        scrollHelper.getClass();
        selectionSource.getClass();
        stateSource.getClass();
        eventBus.getClass();
        savedStateRegistry.getClass();
        argsMapper.getClass();
        this.headerBinder = headerBinder;
        this.adapter = adapter;
        this.navigator = navigator;
        this.snackbar = snackbar;
        this.scrollHelper = scrollHelper;
        this.selectionSource = selectionSource;
        this.stateSource = stateSource;
        this.viewHolderMapper = viewHolderMapper;
        this.eventBus = eventBus;
        this.inflater = EntitySelectionBindingInflater.INSTANCE;
        // Starting with an empty list and an empty selection lets refreshHeader and the save
        // intent work before any load; with zero selections the save button stays disabled.
        this.entities = CollectionsKt.emptyList();
        this.selectedIds = SetsKt.mutableSetOf(new Integer[0]);
    }

    /**
     * Used for the Error state: hides the spinner, shows the error container (which holds the
     * retry button) and collapses the recycler.
     */
    public final void showErrorState() {
        CircularProgressIndicator loadingSpinner = ((ActivityEntitySelectionBinding) getBinding()).loadingSpinner;
        loadingSpinner.getClass();
        ToolbarHelper.hide(loadingSpinner);
        ConstraintLayout errorContainer = ((ActivityEntitySelectionBinding) getBinding()).errorContainer;
        errorContainer.getClass();
        ToolbarHelper.show(errorContainer);
        RecyclerView entitiesRecycler = ((ActivityEntitySelectionBinding) getBinding()).entitiesRecycler;
        entitiesRecycler.getClass();
        ToolbarHelper.collapse(entitiesRecycler);
    }

    /**
     * The Empty state shows the loading spinner, not an empty message, while it hides the error
     * container and collapses the list.
     */
    public final void showEmptyState() {
        ((ActivityEntitySelectionBinding) getBinding()).loadingSpinner.show();
        ConstraintLayout errorContainer = ((ActivityEntitySelectionBinding) getBinding()).errorContainer;
        errorContainer.getClass();
        ToolbarHelper.hide(errorContainer);
        RecyclerView entitiesRecycler = ((ActivityEntitySelectionBinding) getBinding()).entitiesRecycler;
        entitiesRecycler.getClass();
        ToolbarHelper.collapse(entitiesRecycler);
    }

    /**
     * Acts only when the loaded state reports a failed save. It shows the error snackbar on the
     * content layout and then produces a ClearSelection intent.
     */
    public final void showSaveError(ContentState.Loaded loaded) {
        if (loaded.isSaveFailed()) {
            SnackbarHelper snackbarHelper = this.snackbar;
            ConstraintLayout contentLayout = ((ActivityEntitySelectionBinding) getBinding()).contentLayout;
            contentLayout.getClass();
            SnackbarHelper.showResourceWithDefaults(snackbarHelper, contentLayout, R.string.error_saving, false, null, 12, null);
            produceIntent(SelectionEvent.ClearSelection.INSTANCE);
        }
    }

    @Override
    public Function3 getRenderer() {
        return this.inflater;
    }

    /**
     * Branch order matters: a finished selection closes the screen before the content state is
     * checked, so a state that is both Loaded and finished is never rendered.
     */
    public void updateViewState(EntitySelectionViewState viewState, Bundle savedInstanceState) {
        viewState.getClass();
        if (viewState.getSelectionFinished()) {
            this.navigator.finish();
            return;
        }
        ContentState contentState = viewState.getContentState();
        if (contentState instanceof ContentState.Empty) {
            showEmptyState();
            return;
        }
        if (contentState instanceof ContentState.Error) {
            showErrorState();
            return;
        }
        if (contentState instanceof ContentState.Loaded) {
            onLoaded((ContentState.Loaded) contentState);
            return;
        }
        Unreachable.fail();
    }

    public final void showTitle() {
        MaterialTextView entitySelectionTitle = ((ActivityEntitySelectionBinding) getBinding()).entitySelectionTitle;
        entitySelectionTitle.getClass();
        ToolbarHelper.configure(entitySelectionTitle);
    }

    public final void showContent() {
        CircularProgressIndicator loadingSpinner = ((ActivityEntitySelectionBinding) getBinding()).loadingSpinner;
        loadingSpinner.getClass();
        ToolbarHelper.hide(loadingSpinner);
        ConstraintLayout errorContainer = ((ActivityEntitySelectionBinding) getBinding()).errorContainer;
        errorContainer.getClass();
        ToolbarHelper.hide(errorContainer);
        RecyclerView entitiesRecycler = ((ActivityEntitySelectionBinding) getBinding()).entitiesRecycler;
        entitiesRecycler.getClass();
        ToolbarHelper.show(entitiesRecycler);
    }

    /**
     * Finds the acted-on entity by comparing detail ids, then changes the selection only for the
     * add and remove links; any other link leaves the set unchanged. The action is sent on the
     * event bus in every case.
     */
    public final void applyAction(ComponentAction componentAction) {
        String strId = componentAction.getComponentData().detail().getId();
        Iterator it = this.entities.iterator();
        int i = 0;
        // Linear search. On a match i keeps that position, and if no id matches the loop ends with
        // i = -1. For example, with entities A, B, C and an action on B, i is 1.
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (Equality.areEqual(((FeedLead) it.next()).detail().getId(), strId)) {
                break;
            } else {
                i++;
            }
        }
        if (Equality.areEqual(componentAction.getUri(), DeepLinks.add())) {
            this.selectedIds.add(Integer.valueOf(i));
        } else if (Equality.areEqual(componentAction.getUri(), DeepLinks.remove())) {
            this.selectedIds.remove(Integer.valueOf(i));
        }
        this.eventBus.send(new ActionSelected(componentAction));
    }

    /**
     * The selection is updated first, so the header count (which enables save once it is above
     * zero) and the UpdateSelected intent both see the new selection.
     */
    public final void onAction(ComponentAction componentAction) {
        applyAction(componentAction);
        refreshHeader();
        produceIntent(new SelectionEvent.UpdateSelected(this.entities, this.selectedIds));
    }

    @Override
    public void onBindingReady() {
        // Each adapter item event is cast to a ComponentAction and handled through onAction.
        Function1 function = event -> {
            ComponentAction action = (ComponentAction) event;
            action.getClass();
            onAction(action);
            return Unit.INSTANCE;
        };
        // Subscribing here starts the handling, and the disposable is passed to addDisposable so
        // the base class holds the subscription.
        Observable observableMap = this.adapter.itemEvents().map(given -> function.invoke(given));
        Disposable disposableSubscribe = observableMap.subscribe();
        disposableSubscribe.getClass();
        addDisposable(disposableSubscribe);
        // Header and title need the binding, so they are set here; refreshHeader runs again after
        // each load and action.
        refreshHeader();
        showTitle();
    }

    @Override
    public List getIntentSources() {
        MaterialButton saveButton = ((ActivityEntitySelectionBinding) getBinding()).buttonSet.saveButton;
        saveButton.getClass();
        Observable saveClicks = RxView.clicks(saveButton);
        Function1 function1 = it -> {
            ((Unit) it).getClass();
            // The lambda reads the fields at click time, so the save intent carries the entities
            // and selection current when the button is pressed, not when the stream was built.
            return new SelectionEvent.SaveSelection(entities, selectedIds);
        };
        Observable observableMap2 = saveClicks.map(given -> function1.invoke(given));
        MaterialButton cancelButton = ((ActivityEntitySelectionBinding) getBinding()).buttonSet.cancelButton;
        cancelButton.getClass();
        Observable cancelClicks = RxView.clicks(cancelButton);
        Function1 function12 = it -> {
            ((Unit) it).getClass();
            return SelectionEvent.CancelSelection.INSTANCE;
        };
        Observable observableMap3 = cancelClicks.map(given -> function12.invoke(given));
        // The retry button is found by id inside errorContainer. If the error layout lacks
        // R.id.retryButton, findViewById returns null and the getClass check throws.
        View retryButton = ((ActivityEntitySelectionBinding) getBinding())
                .errorContainer
                .findViewById(R.id.retryButton);
        retryButton.getClass();
        Observable retryClicks = RxView.clicks(retryButton);
        Function1 function14 = it -> {
            ((Unit) it).getClass();
            return SelectionEvent.RetryLoad.INSTANCE;
        };
        Observable observableMap4 = retryClicks.map(given -> function14.invoke(given));
        return CollectionsKt.listOf(new Observable[]{observableMap2, observableMap3, observableMap4});
    }

    @Override
    public void restoreState(EventPayload2 viewState, Bundle savedInstanceState) {
        // A restored state is rendered through the same path as a live update; the cast assumes
        // the payload is an EntitySelectionViewState.
        updateViewState((EntitySelectionViewState) viewState, savedInstanceState);
    }

    /**
     * Save is enabled only when at least one index is selected: 0 selections disable it and 2
     * enable it. Only a Text label is handled.
     */
    public final void refreshHeader() {
        int size = this.selectedIds.size();
        TitleContent label = this.stateSource.getLabel();
        if (label instanceof TitleContent.Text) {
            ((ActivityEntitySelectionBinding) getBinding()).entitySelectionTitle.setText(((TitleContent.Text) label).getText());
            ((ActivityEntitySelectionBinding) getBinding()).buttonSet.saveButton.setEnabled(size > 0);
            ((ActivityEntitySelectionBinding) getBinding()).entitySelectionSubtitle.setText(this.stateSource.getSubtitle());
        } else {
            Unreachable.fail();
        }
    }

    /**
     * The selection is copied into a new mutable set, so later adds and removes do not touch the
     * loaded state's own collection. The header is refreshed last so it shows the new count.
     */
    public final void onLoaded(ContentState.Loaded loaded) {
        this.entities = loaded.getEntities();
        this.selectedIds = CollectionsKt.toMutableSet((Iterable) loaded.getSelectedIds());
        bindAdapter();
        showSaveError(loaded);
        refreshHeader();
    }

    /**
     * Adapter, layout and animator are set up only when the recycler has no adapter yet, which is
     * the first load; later loads only submit a new list.
     */
    public final void bindAdapter() {
        RecyclerView entitiesRecycler = ((ActivityEntitySelectionBinding) getBinding()).entitiesRecycler;
        if (entitiesRecycler.getAdapter() == null) {
            entitiesRecycler.setAdapter(this.adapter);
            LayoutBinder layoutBinder = this.scrollHelper;
            LayoutConfig groupStyle = this.selectionSource.getGroupStyle();
            PrismItemWidth itemWidth = this.selectionSource.getItemWidth();
            // The item width is passed as a Float only when the source defines one, and the lambda
            // lets the layout binder turn positions into FeedLead items.
            layoutBinder.bind(entitiesRecycler, groupStyle, itemWidth != null ? Float.valueOf(itemWidth.getWidth()) : null,
                    index -> itemAt(this, index));
            // Change animations are turned off so updated rows redraw without the change
            // animation; the getClass check throws if the recycler has no item animator.
            RecyclerView.ItemAnimator itemAnimator = entitiesRecycler.getItemAnimator();
            itemAnimator.getClass();
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        ReactiveListAdapter reactiveListAdapter = this.adapter;
        // Rows are rebuilt from entities on every call, and once the list is submitted the
        // completion callback hides the spinner and error view and shows the list.
        reactiveListAdapter.submitList(ListEntries.buildItems(this.entities, reactiveListAdapter, this.headerBinder,
                item -> createRow(this, item)), () -> refreshContent(EntitySelectionFragment.this));
    }
}
