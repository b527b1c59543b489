/*
 * Renders each EntityState into the entity search screen and maps view, adapter, sort-sheet and
 * filter-dialog events to Dependency intents. renderState first caches the state's load meta,
 * paging info and sort params via saveViewState. It then picks a view branch from the unwrapped
 * paging state, restores scroll after a Reinitialize and updates the sort and filter dialogs. The
 * stream mappers built in getIntentSources read those cached fields, so each event reflects the
 * last rendered state. The loading flag is shared by rendering, the list-submit callback and the
 * load-more stream, and it gates page requests.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.savedstate.SavedStateRegistry;

import com.evtetec.pinwheel.v2.widget.PinwheelCustomViewV2;
import com.evtetec.widget.error.ErrorView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Fragment presenter that renders each EntityState into EntityActivityBinding and turns view,
 * adapter and dialog events into Dependency streams. The mutable fields cache the last rendered
 * state for those stream mappers.
 */
public final class EntitySearchPresenter extends BaseFragment2 {
    /**
     * Observer last bound to the filter dialog's lifecycle; renderFilterFragment removes it before
     * binding a new one, so one dialog never feeds two subscriptions.
     */
    public LifecycleObserver filterObserver;
    /**
     * Sort sheet whose selections are already subscribed; renderSortSheet compares against it so
     * the same sheet is not bound twice.
     */
    private EntitySortBottomSheetFragment boundSortSheet;
    /**
     * Set by saveViewState; nextPage calls getHasMore on it, so a state must be rendered before
     * adapter changes arrive, or a NullPointerException follows.
     */
    public Request2 pagingInfo;
    /**
     * While true, observeLoadMore drops adapter changes; markLoading sets it, and renders and
     * onItemsDispatched set it to the inverse of the paging info's completeness.
     */
    public boolean loading;
    /**
     * Sort params of the last rendered state, sent with SetItems and RequestData.
     */
    public PagingParams sortOption;
    public final ViewBinder setupHelper;
    public final FilterTabListener actionSource;
    public final OptionsListAdapter adapter;
    public final Observable uiEvents;
    public final SnackbarHelper emptyStateHelper;
    public final Dependency.Navigate retryAction;
    /**
     * Gap between list items in dp; setupRecycler converts it to pixels.
     */
    public final int spacingDp;
    public final ComponentCatalog imageLoader;
    public final Courier actionDispatcher;
    public final ResourceStrings stringProvider;
    public final FragmentManager fragmentManager;
    public final String screenKey;
    public final FragmentProvider fragmentFactory;
    public final Function3 inflater;
    /**
     * Load meta of the last rendered state, read by isEmptyMeta, toLoadPageEvent and
     * toRequestData.
     */
    public LoadMeta viewState;
    /**
     * Holds the facets list of the last SortAndFacets state; saveViewState leaves it unchanged
     * when a Filters state is rendered.
     */
    public List sortOptions;

    public EntitySearchPresenter(ViewBinder setupHelper, FilterTabListener actionSource, OptionsListAdapter adapter,
            Observable uiEvents, SnackbarHelper emptyStateHelper, Dependency.Navigate retryAction, int spacingDp,
            ComponentCatalog imageLoader, SavedStateRegistry registry, Function1 function, Courier actionDispatcher,
            ResourceStrings stringProvider, FragmentManager fragmentManager, String screenKey,
            FragmentProvider fragmentFactory) {
        // Registers with the saved-state registry under a fixed key; function is handed to the
        // base class unchanged.
        super(registry, "ENTITY-SAVED_STATE-LO4VZCR8OG", function);
        this.setupHelper = setupHelper;
        this.actionSource = actionSource;
        this.adapter = adapter;
        this.uiEvents = uiEvents;
        this.emptyStateHelper = emptyStateHelper;
        this.retryAction = retryAction;
        this.spacingDp = spacingDp;
        this.imageLoader = imageLoader;
        this.actionDispatcher = actionDispatcher;
        this.stringProvider = stringProvider;
        this.fragmentManager = fragmentManager;
        this.screenKey = screenKey;
        this.fragmentFactory = fragmentFactory;
        // The binding is created through this shared Function3, which getRenderer returns.
        inflater = EntityBindingInflater.INSTANCE;
        // Starting as a Filters with no tabs keeps the Filters cast in toLoadPageEvent valid
        // before the first state is rendered.
        viewState = new LoadMeta.Filters(CollectionsKt.emptyList());
        sortOptions = CollectionsKt.emptyList();
    }

    /**
     * Only reached for events that passed isEmptyMeta, so viewState is a Filters here. The
     * position indexes its filter list: position 2 picks the third tab. A TabClicked is sent
     * first, then the tab's deeplink and the position form the LoadPage.
     */
    public static Dependency.LoadPage toLoadPageEvent(EntitySearchPresenter presenter, ItemClick event) {
        LoadMeta meta = presenter.viewState;
        LoadMeta.Filters empty = (LoadMeta.Filters) meta;
        if (event instanceof ItemClick.Selected) {
            List list = empty.getFilters();
            ItemClick.Selected selected = (ItemClick.Selected) event;
            FilterOption tab = (FilterOption) list.get(selected.getPosition());
            presenter.actionDispatcher.send(new TabClicked(tab));
            return new Dependency.LoadPage(tab.getDeeplink(), selected.getPosition());
        }
        // Any other ItemClick kind is treated as impossible.
        Unreachable.fail();
        return null;
    }

    /**
     * Runs after the adapter commits a submitted list: it scrolls if asked, hides the loading
     * placeholders and leaves loading true while the paging info reports incomplete.
     */
    public static void onItemsDispatched(EntitySearchPresenter presenter, boolean shouldScroll, boolean isComplete) {
        presenter.scrollIfNeeded(shouldScroll);
        presenter.hideLoadingViews();
        presenter.loading = !isComplete;
    }

    /**
     * Each click on the filter text becomes Expand.
     */
    public static Dependency.Expand toExpandEvent(Unit unit) {
        return Dependency.Expand.INSTANCE;
    }

    /**
     * Bridges a Kotlin Function1 into an Rx lambda by invoking it and casting the result; the
     * other invoke helpers in this class follow the same shape.
     */
    public static Dependency.Expand invokeToExpand(Function1 function, Object o) {
        return (Dependency.Expand) function.invoke(o);
    }

    /**
     * Posted from scrollIfNeeded, so the smooth scroll starts after the work already queued on the
     * view.
     */
    public static void scrollToTop(EntitySearchPresenter presenter) {
        ((EntityActivityBinding) presenter.getBinding()).entityRecyclerView.smoothScrollToPosition(0);
    }

    public static Dependency.SelectItem invokeToSelectItem(Function1 function, Object o) {
        return (Dependency.SelectItem) function.invoke(o);
    }

    /**
     * ApplyFiltersAndDismiss becomes SetItems with the screen key, the chosen filters and the
     * cached sortOption; Dismiss becomes Collapse; any other action is treated as impossible.
     */
    public static Dependency toFilterEvent(EntitySearchPresenter presenter, FilterAction2 action) {
        if (action instanceof FilterAction2.ApplyFiltersAndDismiss) {
            return new Dependency.SetItems(presenter.screenKey, (List) ((FilterAction2.ApplyFiltersAndDismiss) action).getFilters(),
                    presenter.sortOption);
        }
        if (RuntimeChecks.areEqual(action, FilterAction2.Dismiss.INSTANCE)) {
            return Dependency.Collapse.INSTANCE;
        }
        Unreachable.fail();
        return null;
    }

    /**
     * Filter for observeLoadMore: adapter changes that arrive while a request is pending are
     * dropped.
     */
    public static boolean isNotLoading(EntitySearchPresenter presenter, OptionsListAdapter.Changed change) {
        return !presenter.loading;
    }

    public static Dependency invokeToCardEvent(Function1 function, Object o) {
        return (Dependency) function.invoke(o);
    }

    public static Dependency mapSortResult(EntitySearchPresenter presenter, EntitySortEvent event) {
        return toSortEvent(presenter, event);
    }

    /**
     * Wraps each item renderer that listEntryOf receives in buildCardItem.
     */
    public static RendererAction wrapRenderer(ItemWrapper2 renderer) {
        return new RendererAction.Wrapped(renderer);
    }

    public static Dependency.RequestData invokeToRequestData(Function1 function, Object o) {
        return (Dependency.RequestData) function.invoke(o);
    }

    /**
     * Each click on the sort text becomes Clear.
     */
    public static Dependency.Clear toClearEvent(Unit unit) {
        return Dependency.Clear.INSTANCE;
    }

    /**
     * Emits the cached paging info only when it reports more pages. Otherwise the empty source
     * makes that adapter change produce no request.
     */
    public static ObservableSource nextPage(EntitySearchPresenter presenter, OptionsListAdapter.Changed change) {
        Request2 info = presenter.pagingInfo;
        if (info.getHasMore()) {
            return Observable.just(presenter.pagingInfo);
        }
        return Observable.empty();
    }

    public static boolean invokeTabFilter(Function1 function, Object o) {
        return (Boolean) function.invoke(o);
    }

    /**
     * In SortAndFacets mode the request carries the cached sort and a copy of the facets. In
     * Filters mode it carries no sort and an empty facet list.
     */
    public static Dependency.RequestData toRequestData(EntitySearchPresenter presenter, Request2 info) {
        LoadMeta meta = presenter.viewState;
        if (meta instanceof LoadMeta.SortAndFacets) {
            return new Dependency.RequestData(presenter.sortOption,
                    (List) CollectionsKt.toList(((LoadMeta.SortAndFacets) meta).getFacets()), info);
        }
        if (meta instanceof LoadMeta.Filters) {
            return new Dependency.RequestData(null, CollectionsKt.emptyList(), info);
        }
        Unreachable.fail();
        return null;
    }

    public static Dependency.LoadPage invokeToLoadPage(Function1 function, Object o) {
        return (Dependency.LoadPage) function.invoke(o);
    }

    /**
     * A sort item click becomes a SearchQuery holding the screen key, the chosen item and a copy
     * of the cached sortOptions. Dismissing the sheet becomes Reload.
     */
    public static final Dependency toSortEvent(EntitySearchPresenter presenter, EntitySortEvent event) {
        if (event instanceof EntitySortEvent.SortItemClicked) {
            return new Dependency.SearchQuery(presenter.screenKey, ((EntitySortEvent.SortItemClicked) event).getSortItem(),
                    CollectionsKt.toList(presenter.sortOptions));
        }
        if (RuntimeChecks.areEqual(event, EntitySortEvent.Dismissed.INSTANCE)) {
            return Dependency.Reload.INSTANCE;
        }
        Unreachable.fail();
        return null;
    }

    public static final Dependency invokeToSortEvent(Function1 function, Object o) {
        return (Dependency) function.invoke(o);
    }

    /**
     * Hides all three loading indicators: the hero placeholder, the placeholder cards and the
     * paging spinner.
     */
    private final void hideLoadingViews() {
        AppCompatImageView loadingHero = ((EntityActivityBinding) getBinding()).entityLoadingHero;
        ToolbarHelper.gone(loadingHero);
        ConstraintLayout root = ((EntityActivityBinding) getBinding()).loadingCards.getRoot();
        ToolbarHelper.gone(root);
        CircularProgressIndicator progressBar = ((EntityActivityBinding) getBinding()).entityPagingProgressBar;
        ToolbarHelper.gone(progressBar);
    }

    private final void setupRecycler() {
        RecyclerView recyclerView = ((EntityActivityBinding) getBinding()).entityRecyclerView;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Converts dp to pixels by display density and truncates: 8 dp at density 2.75 gives 22
        // px.
        int spacing = (int) (spacingDp * recyclerView.getResources().getDisplayMetrics().density);
        // The pixel value is the first argument; the other two are zero.
        recyclerView.addItemDecoration(new SpacingDecoration(spacing, 0, 0));
    }

    /**
     * Every retry from the error view yields the same Navigate given to the constructor.
     */
    public static Dependency.Navigate toRetryEvent(EntitySearchPresenter presenter, ErrorView.RetryEvent event) {
        return presenter.retryAction;
    }

    /**
     * Each event snapshots the list's layout manager state, or null when no layout manager is
     * attached.
     */
    public static Dependency.SelectItem toSelectItem(EntitySearchPresenter presenter, ScrollEvent event) {
        RecyclerView.LayoutManager layoutManager;
        return new Dependency.SelectItem(
                (layoutManager = ((EntityActivityBinding) presenter.getBinding()).entityRecyclerView.getLayoutManager()) != null
                ? layoutManager.onSaveInstanceState() : null);
    }

    /**
     * Set as soon as a request passes, so later adapter changes are filtered out until a render or
     * onItemsDispatched recomputes the flag.
     */
    public static Unit markLoading(EntitySearchPresenter presenter, Request2 info) {
        presenter.loading = true;
        return Unit.INSTANCE;
    }

    public static void invokeMarkLoading(Function1 function, Object o) {
        function.invoke(o);
    }

    public static boolean invokeNotLoading(Function1 function, Object o) {
        return (Boolean) function.invoke(o);
    }

    public static ObservableSource invokeNextPage(Function1 function, Object o) {
        return (ObservableSource) function.invoke(o);
    }

    /**
     * Called with the collapsing toolbar's scrim visibility, so the title shows only while the
     * scrim does.
     */
    public static Unit toggleTitleVisibility(EntitySearchPresenter presenter, boolean visible) {
        TextView title = ((EntityActivityBinding) presenter.getBinding()).entityToolBarTitle;
        ToolbarHelper.setVisible(title, visible);
        return Unit.INSTANCE;
    }

    public static Dependency.Clear invokeToClear(Function1 function, Object o) {
        return (Dependency.Clear) function.invoke(o);
    }

    public static Dependency.Navigate invokeToRetry(Function1 function, Object o) {
        return (Dependency.Navigate) function.invoke(o);
    }

    public static Dependency invokeToFilterEvent(Function1 function, Object o) {
        return (Dependency) function.invoke(o);
    }

    /**
     * Each card click action is wrapped in a ReportLoad.
     */
    public static Dependency toCardEvent(ComponentAction action) {
        return new Dependency.ReportLoad(action);
    }

    /**
     * Tab clicks pass only while the last rendered meta is Filters, which the cast in
     * toLoadPageEvent depends on.
     */
    public static boolean isEmptyMeta(EntitySearchPresenter presenter, ItemClick event) {
        return presenter.viewState instanceof LoadMeta.Filters;
    }

    // A Reinitialize state wraps the state that is actually rendered.
    public final PagingState unwrapPagingState(EntityState state) {
        // Only one level is unwrapped: a Reinitialize wrapping Loading yields Loading.
        if (state.getPagingState() instanceof PagingState.Reinitialize) {
            return ((PagingState.Reinitialize) state.getPagingState()).getPrevious();
        }
        return state.getPagingState();
    }

    /**
     * Maps the sheet's selections through toSortEvent and passes that stream, with the sheet's
     * lifecycle, to bindLifecycle. The sheet is then recorded as bound, so renderSortSheet skips
     * it later.
     */
    public final EntitySortBottomSheetFragment observeSortSheet(EntitySortBottomSheetFragment sheet) {
        Observable observable = sheet.observeSelections();
        Function1 function = given0 -> mapSortResult(this, (EntitySortEvent) given0);
        Observable observable1 = observable.map(o -> invokeToSortEvent(function, o));
        Lifecycle lifecycle = sheet.getLifecycle();
        bindLifecycle(observable1, lifecycle);
        boundSortSheet = sheet;
        return sheet;
    }

    /**
     * Only visible fragments are dismissed; the cast assumes a DialogFragment and throws
     * ClassCastException otherwise.
     */
    public final void dismissDialog(Fragment fragment) {
        if (fragment != null && fragment.isVisible()) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    /**
     * A fragment already under the filter tag takes precedence; if it is not a DetailRequest the
     * result is null and no new fragment is made. With none found, one is built from filters only
     * when create is true.
     */
    public final DetailRequest findFilterFragment(List filters, boolean create) {
        Fragment fragment = fragmentManager.findFragmentByTag("com.evtetec.search.libsearch.entity.view.EntityFilterFragment");
        if (fragment != null) {
            if (fragment instanceof DetailRequest) {
                return (DetailRequest) fragment;
            }
            return null;
        }
        if (create) {
            Fragment created = fragmentFactory.create(new FragmentRequest.WithFilters(filters));
            if (created instanceof DetailRequest) {
                return (DetailRequest) created;
            }
        }
        return null;
    }

    /**
     * Clears the sort and filter header row; renderTabs calls this in tab mode.
     */
    public final void hideHeaderViews() {
        View divider = ((EntityActivityBinding) getBinding()).entityDivider;
        ToolbarHelper.gone(divider);
        MaterialTextView sortText = ((EntityActivityBinding) getBinding()).entitySortText;
        ToolbarHelper.gone(sortText);
        MaterialTextView filterText = ((EntityActivityBinding) getBinding()).entityFilterText;
        ToolbarHelper.gone(filterText);
    }

    public final void bindScrimListener() {
        ((EntityActivityBinding) getBinding()).entityCollapsingToolbar
                .setOnScrimVisibilityChangedListener(given0 -> toggleTitleVisibility(this, given0));
    }

    public final Observable observeCardClicks() {
        Observable observable = adapter.observeClicks();
        Function1 function = given0 -> toCardEvent((ComponentAction) given0);
        Observable observable1 = observable.map(given0 -> invokeToCardEvent(function, given0));
        return observable1;
    }

    /**
     * Load-more pipeline: each adapter change is skipped while loading. Otherwise it emits the
     * cached paging info if more pages exist, marks loading, and becomes a RequestData built from
     * the current sort and facets.
     */
    public final Observable observeLoadMore() {
        Observable observable = adapter.observeChanges();
        Function1 function = given0 -> isNotLoading(this, (OptionsListAdapter.Changed) given0);
        Observable observable1 = observable.filter(given0 -> invokeNotLoading(function, given0));
        Function1 function1 = given0 -> nextPage(this, (OptionsListAdapter.Changed) given0);
        // flatMap lets the empty source from nextPage end the chain for that change.
        Observable observable2 = observable1.flatMap(given0 -> invokeNextPage(function1, given0));
        Function1 function2 = given0 -> markLoading(this, (Request2) given0);
        Observable observable3 = observable2.doOnNext(given0 -> invokeMarkLoading(function2, given0));
        Function1 function3 = given0 -> toRequestData(this, (Request2) given0);
        Observable observable4 = observable3.map(given0 -> invokeToRequestData(function3, given0));
        return observable4;
    }

    /**
     * Maps each injected UI event to a SelectItem carrying a scroll snapshot.
     */
    public final Observable observeListState() {
        Observable events = this.uiEvents;
        Function1 function = given0 -> toSelectItem(this, (ScrollEvent) given0);
        Observable observable = events.map(given0 -> invokeToSelectItem(function, given0));
        return observable;
    }

    /**
     * Used for the Initial paging state. It binds the lead card if present, the tabs and the
     * title, then shows the no-results message in place of the list.
     */
    public final void renderEmpty(EntityState state) {
        FeedLead lead = state.getLead();
        if (lead != null) {
            PinwheelCustomViewV2 leadCardView = ((EntityActivityBinding) getBinding()).entityLeadCardView;
            PinwheelCustomViewV2.bind$default(leadCardView, buildCardItem(lead), false, 2, null);
        }
        renderTabs(state);
        ((EntityActivityBinding) getBinding()).entityToolBarTitle.setText(state.getTitle());
        showMessage(stringProvider.getString(StringResources8.no_results));
    }

    /**
     * Used for Loading, possibly wrapped in Reinitialize. In the wrapped case the items are first
     * rendered through renderSuccess.
     */
    public final void renderResults(EntityState state) {
        if (state.getPagingState() instanceof PagingState.Reinitialize) {
            renderSuccess(state);
        }
        PagingState pagingState = unwrapPagingState(state);
        // The cast holds because renderState calls this only when the unwrapped state is Loading.
        PagingState.Loading loadingState = (PagingState.Loading) pagingState;
        // The hero placeholder shows when there is no lead, the placeholder cards show when there
        // are no items, and the paging spinner is shown only when getFirstPage is false.
        showResultState(state.getLead() == null, state.getItems().isEmpty(), loadingState.getFirstPage());
        loading = !state.getPagingInfo().isComplete();
    }

    /**
     * Used for the Empty2 paging state: clears the loading views and shows the load error through
     * the snackbar helper on the list.
     */
    public final void renderError(EntityState state) {
        hideLoadingViews();
        SnackbarHelper helper = emptyStateHelper;
        RecyclerView recyclerView = ((EntityActivityBinding) getBinding()).entityRecyclerView;
        SnackbarHelper.showResourceWithDefaults(helper, recyclerView, StringResources8.load_error_message, false, null, 12, null);
        loading = !state.getPagingInfo().isComplete();
    }

    @Override
    public Function3 getRenderer() {
        return inflater;
    }

    /**
     * Null-safe, so the first filter bind, when no observer exists yet, removes nothing.
     */
    public final void removeObserver(Fragment fragment, LifecycleObserver observer) {
        if (observer != null) {
            fragment.getLifecycle().removeObserver(observer);
        }
    }

    /**
     * After the base setup, binds the helper, hooks the scrim listener and gives the list its
     * adapter, layout manager and spacing.
     */
    @Override
    public void onBindingReady() {
        super.onBindingReady();
        setupHelper.bind();
        bindScrimListener();
        setupRecycler();
    }

    public void renderState(EntityState state, Bundle bundle) {
        // Caches first so the stream mappers see this state's meta, paging info and sort before
        // any later event.
        saveViewState(state);
        PagingState pagingState = unwrapPagingState(state);
        // Mapping of unwrapped paging states: Loading renders results, Failed renders success,
        // Refreshing shows the retry error view, Complete shows the filter error message, Initial
        // renders empty and Empty2 renders the error.
        if (pagingState instanceof PagingState.Loading) {
            renderResults(state);
        } else if (pagingState instanceof PagingState.Failed) {
            renderSuccess(state);
        } else if (pagingState instanceof PagingState.Refreshing) {
            showEmptyState();
        } else if (pagingState instanceof PagingState.Complete) {
            showMessage(stringProvider.getString(StringResources8.filter_error));
        } else if (pagingState instanceof PagingState.Initial) {
            renderEmpty(state);
        } else if (pagingState instanceof PagingState.Empty2) {
            renderError(state);
        } else if (!(pagingState instanceof PagingState.Reinitialize) && !(pagingState instanceof PagingState.SaveScrollState)) {
            Unreachable.fail();
            return;
        }
        // Scroll is restored only for a top-level Reinitialize that carries a scroll state, after
        // the branch above has laid out its content.
        if (state.getPagingState() instanceof PagingState.Reinitialize && state.getScrollState() != null) {
            RecyclerView.LayoutManager layoutManager = ((EntityActivityBinding) getBinding()).entityRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.onRestoreInstanceState(state.getScrollState());
            }
        }
        // Dialogs update last, after the main content.
        renderPanels(state);
    }

    /**
     * Needs more than one item: with 0 or 1 items, or with no adapter, nothing scrolls.
     */
    public final void scrollIfNeeded(boolean shouldScroll) {
        if (shouldScroll) {
            RecyclerView.Adapter listAdapter = ((EntityActivityBinding) getBinding()).entityRecyclerView.getAdapter();
            if ((listAdapter != null ? listAdapter.getItemCount() : 0) > 1) {
                ((EntityActivityBinding) getBinding()).entityRecyclerView.post(() -> scrollToTop(this));
            }
        }
    }

    /**
     * Returns the seven intent streams in this order: tab clicks, scroll snapshots, card clicks,
     * load-more, error retry, sort-text clicks as Clear and filter-text clicks as Expand.
     */
    @Override
    public List getIntentSources() {
        Observable[] observables = new Observable[7];
        observables[0] = observeActions();
        observables[1] = observeListState();
        observables[2] = observeCardClicks();
        observables[3] = observeLoadMore();
        // The binding must already exist, since the error view and both header texts are read
        // here.
        Observable observable = ((EntityActivityBinding) getBinding()).entityErrorView.observeRetries();
        Function1 function = given0 -> toRetryEvent(this, (ErrorView.RetryEvent) given0);
        observables[4] = observable.map(given0 -> invokeToRetry(function, given0));
        MaterialTextView sortText = ((EntityActivityBinding) getBinding()).entitySortText;
        Observable observable1 = RxView.clicks(sortText);
        Function1 function1 = given0 -> toClearEvent((Unit) given0);
        observables[5] = observable1.map(given0 -> invokeToClear(function1, given0));
        MaterialTextView filterText = ((EntityActivityBinding) getBinding()).entityFilterText;
        Observable observable2 = RxView.clicks(filterText);
        Function1 function2 = given0 -> toExpandEvent((Unit) given0);
        observables[6] = observable2.map(given0 -> invokeToExpand(function2, given0));
        return CollectionsKt.listOf(observables);
    }

    /**
     * Used for Refreshing: makes the list invisible and shows the retry error view.
     */
    public final void showEmptyState() {
        hideLoadingViews();
        RecyclerView recyclerView = ((EntityActivityBinding) getBinding()).entityRecyclerView;
        ToolbarHelper.invisible(recyclerView);
        ErrorView errorView = ((EntityActivityBinding) getBinding()).entityErrorView;
        ToolbarHelper.visible(errorView);
    }

    /**
     * Shows a text message in place of the list and hides both the retry error view and the sort
     * label.
     */
    public final void showMessage(String message) {
        hideLoadingViews();
        RecyclerView recyclerView = ((EntityActivityBinding) getBinding()).entityRecyclerView;
        ToolbarHelper.invisible(recyclerView);
        ErrorView errorView = ((EntityActivityBinding) getBinding()).entityErrorView;
        ToolbarHelper.gone(errorView);
        ((EntityActivityBinding) getBinding()).entityFilterSortErrorView.setText(message);
        MaterialTextView filterSortErrorView = ((EntityActivityBinding) getBinding()).entityFilterSortErrorView;
        ToolbarHelper.visible(filterSortErrorView);
        MaterialTextView sortLabel = ((EntityActivityBinding) getBinding()).sortLabel;
        ToolbarHelper.gone(sortLabel);
    }

    /**
     * Saved state is rendered through the normal path; the cast assumes an EntityState was saved.
     */
    @Override
    public void restoreState(EventPayload2 state, Bundle bundle) {
        renderState((EntityState) state, bundle);
    }

    /**
     * Skips fragments that are already added or visible, so repeated renders do not show the same
     * dialog twice; the cast assumes a DialogFragment.
     */
    public final void showDialog(Fragment fragment, String tag) {
        if (fragment != null && !fragment.isAdded() && !fragment.isVisible()) {
            ((DialogFragment) fragment).show(fragmentManager, tag);
        }
    }

    /**
     * paged set to true skips the paging spinner; the spinner is never hidden here beyond
     * hideLoadingViews.
     */
    public final void showResultState(boolean showHero, boolean showCards, boolean paged) {
        hideLoadingViews();
        ErrorView errorView = ((EntityActivityBinding) getBinding()).entityErrorView;
        ToolbarHelper.gone(errorView);
        MaterialTextView filterSortErrorView = ((EntityActivityBinding) getBinding()).entityFilterSortErrorView;
        ToolbarHelper.gone(filterSortErrorView);
        AppCompatImageView loadingHero = ((EntityActivityBinding) getBinding()).entityLoadingHero;
        ToolbarHelper.setVisible(loadingHero, showHero);
        ConstraintLayout root = ((EntityActivityBinding) getBinding()).loadingCards.getRoot();
        ToolbarHelper.setVisible(root, showCards);
        if (!paged) {
            ((EntityActivityBinding) getBinding()).entityPagingProgressBar.show();
        }
    }

    /**
     * The fragment yields a single result; its mapped event is bound to the fragment's lifecycle.
     * The observer that bindLifecycle returns is kept, so the next bind can remove it.
     */
    public final LifecycleEventObserver observeFilterFragment(DetailRequest fragment) {
        Single single = fragment.observeResults();
        Function1 function = given0 -> toFilterEvent(this, (FilterAction2) given0);
        Observable observable = single.map(given0 -> invokeToFilterEvent(function, given0)).toObservable();
        Lifecycle lifecycle = fragment.getLifecycle();
        return bindLifecycle(observable, lifecycle);
    }

    /**
     * Tab clicks pass only in Filters mode and then become LoadPage events.
     */
    public final Observable observeActions() {
        Observable observable = actionSource.itemClicks();
        Function1 function = given0 -> isEmptyMeta(this, (ItemClick) given0);
        Observable observable1 = observable.filter(given0 -> invokeTabFilter(function, given0));
        Function1 function1 = given0 -> toLoadPageEvent(this, (ItemClick) given0);
        Observable observable2 = observable1.map(given0 -> invokeToLoadPage(function1, given0));
        return observable2;
    }

    /**
     * Builds the lead card's list entry from the component that imageLoader builds for the lead,
     * wrapping renderers through wrapRenderer.
     */
    public final KeyedSource buildCardItem(FeedLead lead) {
        return ListEntries.listEntryOf(imageLoader.buildComponent(lead), adapter, given0 -> wrapRenderer(given0));
    }

    /**
     * Dialogs are handled only in SortAndFacets mode; a Filters state leaves any open sheet or
     * filter dialog as it is.
     */
    public final void renderPanels(EntityState state) {
        if (state.getLoadMeta() instanceof LoadMeta.SortAndFacets) {
            renderSortSheet(state, ((LoadMeta.SortAndFacets) state.getLoadMeta()).getSortOptions());
            renderFilterFragment(state, ((LoadMeta.SortAndFacets) state.getLoadMeta()).getFacets());
        }
    }

    /**
     * Filters mode binds the tabs and hides the header row and sort label. SortAndFacets mode
     * shows the filter count and sort label and hides the tabs. Any other meta is treated as
     * impossible.
     */
    public final void renderTabs(EntityState state) {
        LoadMeta meta = state.getLoadMeta();
        if (meta instanceof LoadMeta.Filters) {
            TabLayout tabLayout = ((EntityActivityBinding) getBinding()).entityTabLayout;
            TabLayoutHelper.bindTabs(tabLayout, ((LoadMeta.Filters) state.getLoadMeta()).getFilters(), state.getSelectedTab(),
                    actionSource, this.stringProvider.getString(StringResources8.accessibility_search_filter));
            hideHeaderViews();
            MaterialTextView sortLabel = ((EntityActivityBinding) getBinding()).sortLabel;
            ToolbarHelper.gone(sortLabel);
            return;
        }
        if (meta instanceof LoadMeta.SortAndFacets) {
            renderFilterCount((LoadMeta.SortAndFacets) state.getLoadMeta());
            renderSortLabel(state.getSortParams());
            TabLayout tabLayout = ((EntityActivityBinding) getBinding()).entityTabLayout;
            ToolbarHelper.gone(tabLayout);
            return;
        }
        Unreachable.fail();
    }

    /**
     * Without filters, an existing dialog is dismissed and none is created. With filters, one is
     * found or created, its previous observer is swapped for a fresh one, and it is shown unless
     * it is already added or visible.
     */
    public final void renderFilterFragment(EntityState state, List filters) {
        if (!state.getHasFilters()) {
            DetailRequest fragment = findFilterFragment(filters, false);
            if (fragment != null) {
                dismissDialog(fragment);
                return;
            }
        } else {
            DetailRequest fragment = findFilterFragment(filters, true);
            if (fragment != null) {
                removeObserver(fragment, filterObserver);
                filterObserver = observeFilterFragment(fragment);
                showDialog(fragment, "com.evtetec.search.libsearch.entity.view.EntityFilterFragment");
            }
        }
    }

    /**
     * The commit callback runs onItemsDispatched, so scrolling and the loading reset wait until
     * the new list is applied.
     */
    public final void submitItems(List list, boolean isComplete, boolean shouldScroll) {
        OptionsListAdapter listAdapter = adapter;
        listAdapter.submitList(ListEntries.buildItems(list, listAdapter, imageLoader),
                () -> onItemsDispatched(this, shouldScroll, isComplete));
    }

    /**
     * A sheet is created and shown only when sort is enabled, no sheet exists under the tag and
     * sort params are present. An existing sheet that differs from boundSortSheet is re-subscribed
     * without being shown again.
     */
    public final void renderSortSheet(EntityState state, List list) {
        Fragment fragment = fragmentManager.findFragmentByTag("com.evtetec.search.libsearch.entity.view.EntitySortFragment");
        PagingParams sortParams = state.getSortParams();
        if (state.getSortEnabled() && fragment == null && sortParams != null) {
            showDialog(observeSortSheet(SortSheetFactory.create(StringResources8.sort, sortParams, list)),
                    "com.evtetec.search.libsearch.entity.view.EntitySortFragment");
            return;
        }
        if (state.getSortEnabled() && fragment instanceof EntitySortBottomSheetFragment && fragment != boundSortSheet) {
            observeSortSheet((EntitySortBottomSheetFragment) fragment);
        }
    }

    public final void renderFilterCount(LoadMeta.SortAndFacets meta) {
        View divider = ((EntityActivityBinding) getBinding()).entityDivider;
        int size = meta.getSortOptions().size();
        int count = 0;
        // The divider shows with more than one sort option or any facet: one option and no facets
        // hides it.
        ToolbarHelper.setVisible(divider, size > 1 || !((Collection) meta.getFacets()).isEmpty());
        MaterialTextView sortText = ((EntityActivityBinding) getBinding()).entitySortText;
        // The sort text needs more than one option to be worth showing.
        ToolbarHelper.setVisible(sortText, meta.getSortOptions().size() > 1);
        if (!((Collection) meta.getFacets()).isEmpty()) {
            Iterable iterable = (Iterable) meta.getFacets();
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                // Counts selected facets. With 3 facets and 2 selected, the text reads the
                // formatted filters string with 2; with none selected it reads the plain filter
                // string.
                for (Filter option : (Iterable<Filter>) iterable) {
                    // Throws if the count wraps past Integer.MAX_VALUE.
                    if (option.isSelected() && ++count < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
            MaterialTextView filterText = ((EntityActivityBinding) getBinding()).entityFilterText;
            ResourceStrings strings = this.stringProvider;
            ToolbarHelper.showText(filterText, count > 0
                    ? strings.getFormattedString(StringResources8.filters, Integer.valueOf(count))
                    : strings.getString(StringResources8.filter));
            return;
        }
        // With no facets the filter text is hidden entirely.
        MaterialTextView filterText = ((EntityActivityBinding) getBinding()).entityFilterText;
        ToolbarHelper.gone(filterText);
    }

    public final void renderSortLabel(PagingParams sortParams) {
        String label;
        // Null params and a null label both hide the sort label.
        if (sortParams != null) {
            label = sortParams.getLabel();
        } else {
            label = null;
        }
        if (label != null) {
            MaterialTextView sortLabel = ((EntityActivityBinding) getBinding()).sortLabel;
            ToolbarHelper.showText(sortLabel, stringProvider.getFormattedString(StringResources8.sort_label, label));
            return;
        }
        MaterialTextView sortLabel = ((EntityActivityBinding) getBinding()).sortLabel;
        ToolbarHelper.gone(sortLabel);
    }

    public final void saveViewState(EntityState state) {
        viewState = state.getLoadMeta();
        pagingInfo = state.getPagingInfo();
        sortOption = state.getSortParams();
        LoadMeta meta = state.getLoadMeta();
        // sortOptions changes only in SortAndFacets mode, so it keeps the previous facets while
        // tabs are shown.
        if (meta instanceof LoadMeta.SortAndFacets) {
            sortOptions = ((LoadMeta.SortAndFacets) meta).getFacets();
        }
    }

    /**
     * A fresh load with more pages scrolls the list to the top; a further page added below does not.
     * This method submits items, renders the lead, tabs and title, then shows the list and hides
     * both error views.
     */
    public final void renderSuccess(EntityState state) {
        // shouldScroll is getHasMore and not getFurtherPage: hasMore true with furtherPage false
        // scrolls. The scroll and the loading reset run later in onItemsDispatched.
        submitItems(state.getItems(), state.getPagingInfo().isComplete(), state.getHasMore() && !state.getFurtherPage());
        FeedLead lead = state.getLead();
        if (lead != null) {
            PinwheelCustomViewV2 leadCardView = ((EntityActivityBinding) getBinding()).entityLeadCardView;
            PinwheelCustomViewV2.bind$default(leadCardView, buildCardItem(lead), false, 2, null);
        }
        renderTabs(state);
        ((EntityActivityBinding) getBinding()).entityToolBarTitle.setText(state.getTitle());
        ErrorView errorView = ((EntityActivityBinding) getBinding()).entityErrorView;
        ToolbarHelper.gone(errorView);
        MaterialTextView filterSortErrorView = ((EntityActivityBinding) getBinding()).entityFilterSortErrorView;
        ToolbarHelper.gone(filterSortErrorView);
        RecyclerView recyclerView = ((EntityActivityBinding) getBinding()).entityRecyclerView;
        ToolbarHelper.visible(recyclerView);
    }
}
