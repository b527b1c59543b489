/*
 * Fragment for a browse landing screen with a grid RecyclerView, a search view, a loading overlay,
 * swipe-to-refresh and an error view. onViewReady sets up the grid, the search focus listener, an
 * optional background colour and the error stub hook. It then starts loading on the view model and
 * subscribes stateChanges so the grid scrolls to the top. User input leaves through actionSources,
 * which maps five observables to UiAction2 values. State comes back through onStateRestored into
 * render, which shows items, results or the empty display and can restore a saved scroll position.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.savedstate.SavedStateRegistry;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtetec.widget.error.ErrorView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class BrowseLandingFragment extends BaseFragment2 {
    public final LoadingListener viewModel;
    public final OptionsListAdapter adapter;
    /**
     * Each emission is cast to ScrollEvent and becomes a SaveScrollState action in actionSources.
     */
    public final Observable queryChanges;
    public final SearchFocusListener searchSource;
    /**
     * Optional; when non-null, it receives the error ViewStub in onViewReady.
     */
    public final ViewStubCallback placeholderHook;
    /**
     * Colour resource id resolved through ContextCompat; null leaves both backgrounds as laid out.
     */
    public final Integer backgroundColor;
    public final ComponentCatalog spanDecorator;
    /**
     * Column count for the GridLayoutManager built in setupRecyclerView.
     */
    public final int spanCount;
    public final int spacing;
    /**
     * Any emission scrolls the grid to the top; subscribed in onViewReady.
     */
    public final Observable stateChanges;
    /**
     * Always BindingInflater.INSTANCE, and returned by bindingInflater.
     */
    public final Function3 binding;
    
    public BrowseLandingFragment(LoadingListener viewModel, OptionsListAdapter adapter, Observable queryChanges, SearchFocusListener searchSource, ViewStubCallback placeholderHook, Integer backgroundColor, ComponentCatalog spanDecorator, int spanCount, int spacing, SavedStateRegistry savedStateRegistry, Observable stateChanges, Function1 initializeHook) {
        super(savedStateRegistry, "BROWSE-LANDING-SAVED_STATE-YGKMXCMOVB", initializeHook);
        this.viewModel = viewModel;
        this.adapter = adapter;
        this.queryChanges = queryChanges;
        this.searchSource = searchSource;
        this.placeholderHook = placeholderHook;
        this.backgroundColor = backgroundColor;
        this.spanDecorator = spanDecorator;
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.stateChanges = stateChanges;
        this.binding = BindingInflater.INSTANCE;
        return;
    }
    
    /**
     * Reads the binding, so it needs the view to exist; onViewReady calls it. Each call adds
     * another SpacingItemDecoration on top of any already present.
     */
    private final void setupRecyclerView() {
        RecyclerView recyclerView = ((BrowseLandingBinding) this.getBinding()).recyclerView;
        recyclerView.setAdapter(this.adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), this.spanCount);
        recyclerView.addItemDecoration(new SpacingItemDecoration(this.spacing));
        recyclerView.setLayoutManager(layoutManager);
    }
    
    /**
     * The event's content is ignored, so any emission scrolls to the top. It returns Unit to fit
     * Function1.
     */
    public static Unit scrollToTopOnEvent(BrowseLandingFragment fragment, Event event) {
        fragment.scrollToTop();
        return Unit.INSTANCE;
    }
    
    /**
     * Applies mapper and narrows its result to UiAction2. A result of another type throws
     * ClassCastException. The helpers below follow the same pattern for the other streams.
     */
    public static UiAction2 castSearchAction(Function1 mapper, Object value) {
        return (UiAction2) mapper.invoke(value);
    }
    
    /**
     * Only SEARCH_TAPPED is handled, and it becomes UiAction2.Back. Any other constant goes to
     * Unreachable.fail. A null searchAction throws NullPointerException at the switch.
     */
    public static UiAction2 mapSearchAction(SearchAction searchAction) {
        switch (searchAction) {
            case SEARCH_TAPPED: {
                return UiAction2.Back.INSTANCE;
            }
            default: {
                Unreachable.fail();
                return null;
            }
        }
    }
    
    /**
     * Narrowing helper for the swipe-refresh stream.
     */
    public static UiAction2.Close castBrowseResult(Function1 mapper, Object value) {
        return (UiAction2.Close) mapper.invoke(value);
    }
    
    /**
     * Narrowing helper for the query-change stream.
     */
    public static UiAction2.SaveScrollState castRestoreResult(Function1 mapper, Object value) {
        return (UiAction2.SaveScrollState) mapper.invoke(value);
    }
    
    /**
     * Calls action and discards its result; it serves as the stateChanges consumer.
     */
    public static void invokeAction(Function1 action, Object value) {
        action.invoke(value);
    }
    
    /**
     * Wraps an adapter click's ComponentAction in NavigateToEntity for the third action source.
     */
    public static UiAction2 wrapSearchBar(ComponentAction componentAction) {
        return new UiAction2.NavigateToEntity(componentAction);
    }
    
    /**
     * The scroll event itself is ignored; the action captures the grid layout manager's current
     * state. When no layout manager is set, the action carries null.
     */
    public static UiAction2.SaveScrollState saveScrollState(BrowseLandingFragment fragment, ScrollEvent scrollEvent) {
        Parcelable savedState = null;
        RecyclerView.LayoutManager layoutManager = ((BrowseLandingBinding) fragment.getBinding()).recyclerView.getLayoutManager();
        if (layoutManager != null) {
            savedState = layoutManager.onSaveInstanceState();
        }
        return new UiAction2.SaveScrollState(savedState);
    }
    
    /**
     * Every retry becomes the Close singleton, the same action a swipe refresh produces.
     */
    public static UiAction2.Close mapRetry(ErrorView.RetryEvent retryEvent) {
        return UiAction2.Close.INSTANCE;
    }
    
    /**
     * Narrowing helper for the adapter click stream.
     */
    public static UiAction2 castErrorAction(Function1 mapper, Object value) {
        return (UiAction2) mapper.invoke(value);
    }
    
    /**
     * Narrowing helper for the error retry stream.
     */
    public static UiAction2.Close castRetryResult(Function1 mapper, Object value) {
        return (UiAction2.Close) mapper.invoke(value);
    }
    
    /**
     * Passed to AdapterUpdates.submit as the callback in showItems. It hides loading and the error
     * view and makes the grid visible.
     */
    public static void showErrorState(BrowseLandingFragment fragment) {
        fragment.hideLoading();
        ErrorView errorView = ((BrowseLandingBinding) fragment.getBinding()).errorView;
        ToolbarHelper.hide(errorView);
        RecyclerView recyclerView = ((BrowseLandingBinding) fragment.getBinding()).recyclerView;
        ToolbarHelper.show(recyclerView);
    }
    
    public static UiAction2.Close mapUnit(Unit unit) {
        return UiAction2.Close.INSTANCE;
    }
    
    /**
     * A Wrapper state is unwrapped one level so render can match its inner state; any other state
     * is returned as is. For example, a Wrapper around Items resolves to Items.
     */
    public final ResolvedState resolveState(BrowseViewState viewState) {
        if (viewState.getState() instanceof ResolvedState.Wrapper) {
            return ((ResolvedState.Wrapper) viewState.getState()).unwrap();
        }
        else {
            return viewState.getState();
        }
    }
    
    /**
     * Shared by showEmpty and showErrorState. It hides the overlay and also stops the
     * swipe-refresh spinner, so a pull-to-refresh does not keep spinning after content arrives.
     */
    public final void hideLoading() {
        ConstraintLayout loadingRoot = ((BrowseLandingBinding) this.getBinding()).loading.getRoot();
        ToolbarHelper.hide(loadingRoot);
        ((BrowseLandingBinding) this.getBinding()).swipeRefresh.setRefreshing(false);
    }
    
    /**
     * Clears search focus first, then matches the resolved state against the Items, Results and
     * Empty singletons by equality. The scroll position is restored only when the raw state is a
     * Wrapper and a saved scroll state exists, and it is restored after the content call.
     */
    public void render(BrowseViewState viewState, Bundle bundle) {
        ((BrowseLandingBinding) this.getBinding()).searchView.clearFocus();
        ResolvedState resolved = this.resolveState(viewState);
        if (ObjectEquality.equal(resolved, ResolvedState.Items.INSTANCE)) {
            this.showItems(viewState.getItems());
        }
        else if (ObjectEquality.equal(resolved, ResolvedState.Results.INSTANCE)) {
            // An empty results list keeps the loading overlay visible with the spinner off. A
            // non-empty list hides the overlay and turns the spinner on.
            this.showResults(viewState.getResults().isEmpty());
        }
        else if (ObjectEquality.equal(resolved, ResolvedState.Empty.INSTANCE)) {
            this.showEmpty();
        }
        else {
            // Reached with a Wrapper only when unwrap itself returned a Wrapper. In that case no
            // content method runs, but the scroll restore below still does. Any other unmatched
            // state goes to Unreachable.fail and returns early.
            boolean isWrapper = resolved instanceof ResolvedState.Wrapper;
            if (!isWrapper) {
                Unreachable.fail();
                return;
            }
        }
        if ((viewState.getState() instanceof ResolvedState.Wrapper) && (viewState.getScrollState() != null)) {
            RecyclerView.LayoutManager layoutManager = ((BrowseLandingBinding) this.getBinding()).recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.onRestoreInstanceState(viewState.getScrollState());
            }
        }
    }
    
    /**
     * Every search event goes through mapSearchAction, so SEARCH_TAPPED arrives as UiAction2.Back.
     * This is the fourth action source.
     */
    public final Observable actionStream() {
        Observable searchSubject = this.searchSource.getSearchSubject();
        Function1 mapper = given -> BrowseLandingFragment.mapSearchAction((SearchAction) given);
        Observable actions = searchSubject.map(given -> BrowseLandingFragment.castSearchAction(mapper, given));
        return actions;
    }
    
    /**
     * Used as the empty display. The grid is set gone, where other methods use hide, and the error
     * view is shown.
     */
    public final void showEmpty() {
        this.hideLoading();
        RecyclerView recyclerView = ((BrowseLandingBinding) this.getBinding()).recyclerView;
        ToolbarHelper.gone(recyclerView);
        ErrorView errorView = ((BrowseLandingBinding) this.getBinding()).errorView;
        ToolbarHelper.show(errorView);
    }
    
    /**
     * The parameter drives two opposite toggles. The overlay's visibility follows loadingVisible
     * and refreshing follows its negation. The error view is hidden in both cases.
     */
    public final void showResults(boolean loadingVisible) {
        ConstraintLayout loadingRoot = ((BrowseLandingBinding) this.getBinding()).loading.getRoot();
        ToolbarHelper.setVisible$default(loadingRoot, loadingVisible, null, 2, null);
        ((BrowseLandingBinding) this.getBinding()).swipeRefresh.setRefreshing(!loadingVisible);
        ErrorView errorView = ((BrowseLandingBinding) this.getBinding()).errorView;
        ToolbarHelper.hide(errorView);
    }
    
    /**
     * Does nothing unless the layout manager is a GridLayoutManager and the adapter has at least
     * one item. A missing adapter counts as zero through orZero. TopSmoothScroller aligns position
     * 0 with the top edge.
     */
    public final void scrollToTop() {
        RecyclerView.LayoutManager layoutManager = ((BrowseLandingBinding) this.getBinding()).recyclerView.getLayoutManager();
        GridLayoutManager gridManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        if (gridManager != null) {
            Integer itemCount = null;
            RecyclerView.Adapter currentAdapter = ((BrowseLandingBinding) this.getBinding()).recyclerView.getAdapter();
            if (currentAdapter != null) {
                itemCount = Integer.valueOf(currentAdapter.getItemCount());
            }
            if (IntValues.orZero(itemCount) >= 1) {
                Context context = ((BrowseLandingBinding) this.getBinding()).getRoot().getContext();
                RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(context);
                smoothScroller.setTargetPosition(0);
                gridManager.startSmoothScroll(smoothScroller);
            }
        }
    }
    
    public final void showItems(List items) {
        OptionsListAdapter listAdapter = this.adapter;
        // Builds bound list content from items with spanDecorator, then submits it to the adapter.
        // showErrorState is handed to submit as the callback.
        AdapterUpdates.submit(listAdapter, ContentBinders.bindList$default(items, listAdapter, this.spanDecorator, null, 8, null), (() -> BrowseLandingFragment.showErrorState(this)));
    }
    
    @Override
    public Function3 bindingInflater() {
        return this.binding;
    }
    
    @Override
    public void onViewReady() {
        // The base class runs first, then the grid is set up before anything else touches the
        // binding.
        super.onViewReady();
        this.setupRecyclerView();
        // Applies the T20 text appearance to the SearchView's inner query text field, found by id.
        TextViewCompat.setTextAppearance((TextView) ((BrowseLandingBinding) this.getBinding()).searchView.findViewById(ViewIds5.search_src_text), StyleResourceIds.Prism_TextAppearance_T20);
        ((BrowseLandingBinding) this.getBinding()).searchView.setOnQueryTextFocusChangeListener(this.searchSource);
        if (this.backgroundColor != null) {
            // The same resolved colour goes to the page background and the loading overlay
            // background.
            int color = ContextCompat.getColor(((BrowseLandingBinding) this.getBinding()).getRoot().getContext(), this.backgroundColor.intValue());
            ((BrowseLandingBinding) this.getBinding()).backgroundView.setBackgroundColor(color);
            ((BrowseLandingBinding) this.getBinding()).loading.backgroundView.setBackgroundColor(color);
        }
        // Loading starts only after the grid, search view and colours are configured.
        this.viewModel.startLoading();
        ViewStubCallback stubCallback = this.placeholderHook;
        if (stubCallback != null) {
            ViewStub errorStub = ((BrowseLandingBinding) this.getBinding()).errorStub;
            // The hook receives the error ViewStub; with no hook, the stub is left untouched.
            stubCallback.onStubInflated(errorStub);
        }
        Function1 action = given -> BrowseLandingFragment.scrollToTopOnEvent(this, (Event) given);
        Disposable disposable = this.stateChanges.subscribe(given -> BrowseLandingFragment.invokeAction(action, given));
        // The subscription is handed to addDisposable rather than kept in a field.
        this.addDisposable(disposable);
    }
    
    @Override
    public List actionSources() {
        // Builds five streams in a fixed order: refresh to Close, query changes to
        // SaveScrollState, adapter clicks to NavigateToEntity, search taps to Back, and error
        // retries to Close. It reads the binding, so the view must exist.
        Observable[] observables = new Observable[5];
        SwipeRefreshLayout swipeRefresh = ((BrowseLandingBinding) this.getBinding()).swipeRefresh;
        Observable refreshes = SwipeRefreshObservables.refreshes(swipeRefresh);
        Function1 refreshMapper = given -> BrowseLandingFragment.mapUnit((Unit) given);
        observables[0] = refreshes.map(given -> BrowseLandingFragment.castBrowseResult(refreshMapper, given));
        Observable queries = this.queryChanges;
        Function1 scrollMapper = given -> BrowseLandingFragment.saveScrollState(this, (ScrollEvent) given);
        observables[1] = queries.map(given -> BrowseLandingFragment.castRestoreResult(scrollMapper, given));
        Observable clicks = this.adapter.clicks();
        Function1 clickMapper = given -> BrowseLandingFragment.wrapSearchBar((ComponentAction) given);
        observables[2] = clicks.map(given -> BrowseLandingFragment.castErrorAction(clickMapper, given));
        observables[3] = this.actionStream();
        Observable retries = ((BrowseLandingBinding) this.getBinding()).errorView.observeRetries();
        Function1 retryMapper = given -> BrowseLandingFragment.mapRetry((ErrorView.RetryEvent) given);
        observables[4] = retries.map(given -> BrowseLandingFragment.castRetryResult(retryMapper, given));
        return CollectionsKt.listOf(observables);
    }
    
    @Override
    public void onStateRestored(EventPayload2 state, Bundle bundle) {
        // Casts the payload to BrowseViewState; any other EventPayload2 type throws
        // ClassCastException. The bundle is passed on, but render does not read it.
        this.render(((BrowseViewState) state), bundle);
    }
}
