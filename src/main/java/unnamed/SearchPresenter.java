/*
 * Drives the search screen: it wires the search box, results list, filter tabs and progress views
 * from the binding, turns user input into list actions, and renders each view state handed back.
 * getIntentSources supplies six action streams: filter item clicks, scroll-state saves, card
 * clicks, paging requests, query text changes and focus changes from the close listener.
 * renderState stores the state's filters and paging info, then picks views from the content state,
 * unwrapping a Reinitialize to its previous content and restoring the saved scroll position. The
 * ignoreChanges flag links rendering to paging: a page request sets it, and renders that settle
 * the list set it to the inverse of pagingEnabled.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.savedstate.SavedStateRegistry;

import com.evtetec.ui.widgets.LegacySearchView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchPresenter extends BaseFragment2 {
    public final ViewBinder binder;
    public final CloseClickListener closeClickListener;
    public final FilterTabListener dataSource;
    public final SnackbarHelper errorPresenter;
    public final ComponentCatalog itemMapper;
    /**
     * Filter options from the last rendered state; handleItemClick indexes into this list by click
     * position.
     */
    public List suggestions;
    /**
     * Paging info from the last rendered state; its next page drives paging requests, and its
     * query and total count feed analytics.
     */
    public LegacySearch searchState;
    public final OptionsListAdapter suggestionsAdapter;
    public final QueryTextListener queryTextListener;
    public final Function3 viewInflater;
    /**
     * In dp; setupResultsList converts it to pixels with the display density.
     */
    public final int itemSpacing;
    // Blocks further page requests until the current result has been rendered.
    public boolean ignoreChanges;
    // The live submit subscription made by observeClearEvents, if any.
    private Disposable clearEventsDisposable;
    public final Courier analyticsSink;
    /**
     * Each event from this stream becomes a SaveScrollState action holding the list's layout state
     * at that moment.
     */
    public final Observable searchInput;
    public final ResourceStrings resourceProvider;
    /**
     * Optional; when null, onBindingReady leaves the mini-controller stub untouched.
     */
    public final ViewStubCallback stubInflater;

    public SearchPresenter(ViewBinder binder, ComponentCatalog itemMapper, int itemSpacing, QueryTextListener queryTextListener,
            CloseClickListener closeClickListener, OptionsListAdapter suggestionsAdapter, FilterTabListener dataSource,
            SnackbarHelper errorPresenter, Courier analyticsSink, SavedStateRegistry stateRegistry,
            Function1 configureReduxStore, Observable searchInput, ResourceStrings resourceProvider,
            ViewStubCallback stubInflater) {
        // The base class receives the saved-state registry under a fixed key; the renderer is
        // always the shared SearchBindingFactory.
        super(stateRegistry, "SEARCH-SAVED_STATE-KUDSCL0E8H", configureReduxStore);
        this.binder = binder;
        this.itemMapper = itemMapper;
        this.itemSpacing = itemSpacing;
        this.queryTextListener = queryTextListener;
        this.closeClickListener = closeClickListener;
        this.suggestionsAdapter = suggestionsAdapter;
        this.dataSource = dataSource;
        this.errorPresenter = errorPresenter;
        this.analyticsSink = analyticsSink;
        this.searchInput = searchInput;
        this.resourceProvider = resourceProvider;
        this.stubInflater = stubInflater;
        this.viewInflater = SearchBindingFactory.INSTANCE;
        this.suggestions = CollectionsKt.emptyList();
        this.searchState = new LegacySearch.LegacySearchByQuery();
        // Starts true, so list changes request no page until a render sets the flag from the
        // paging info.
        this.ignoreChanges = true;
    }

    private final void setupResultsList() {
        RecyclerView resultsList = ((ActivitySearchBinding) this.getBinding()).searchRecyclerView;
        resultsList.setAdapter(this.suggestionsAdapter);
        resultsList.setLayoutManager(new LinearLayoutManager(resultsList.getContext()));
        // Example: 8 dp at density 2.0 gives 16 px; the cast truncates any fraction.
        int spacing = (int) (this.itemSpacing * resultsList.getResources().getDisplayMetrics().density);
        resultsList.addItemDecoration(new SpacingDecoration(spacing, 0, 0));
    }

    private final Observable observeSearchResults() {
        Observable clicks = this.dataSource.itemClicks();
        return clicks.map(click -> handleItemClick(this, (ItemClick) click));
    }

    /**
     * Only Selected clicks are expected, and their position must be within the filters from the
     * last render, since both the analytics event and the action read suggestions at it. Any other
     * click type goes to Unreachable.fail.
     */
    public static ListAction.ApplyFilter handleItemClick(SearchPresenter presenter, ItemClick click) {
        if (click instanceof ItemClick.Selected) {
            ItemClick.Selected selected = (ItemClick.Selected) click;
            presenter.analyticsSink.send(new FilterTapEvent(
                    ((FilterOption) presenter.suggestions.get(selected.getPosition())).getText()));
            return new ListAction.ApplyFilter(
                    ((FilterOption) presenter.suggestions.get(selected.getPosition())).getDeeplink(),
                    selected.getPosition());
        }
        Unreachable.fail();
        return null;
    }

    /**
     * Every Changed focus event from the close listener becomes the single reset action; other
     * focus events are dropped.
     */
    public final Observable observeFilterChanges() {
        Observable events = this.closeClickListener.focusEvents();
        Observable changes = events.filter(event -> isFocusChange((FocusEvent) event));
        return changes.map(event -> toResetAction((FocusEvent) event));
    }

    /**
     * Only text changes become QueryChange actions carrying the new text; submits are handled
     * separately by observeClearEvents.
     */
    public final Observable observeTabChanges() {
        Observable events = this.queryTextListener.queryEvents();
        Observable changes = events.filter(event -> isQueryChange((QueryEvent) event));
        return changes.map(event -> toQueryChange((QueryEvent) event));
    }

    /**
     * Each card click can yield at most one action: a suggested query, nothing for a blank term,
     * or a navigation to the card.
     */
    public final Observable suggestionSelections() {
        Observable actions = this.suggestionsAdapter.observeClicks();
        return actions.flatMap(action -> handleCardAction(this, (ComponentAction) action));
    }

    /**
     * Paging pipeline: while ignoreChanges is false, each adapter list change emits the current
     * non-blank next-page token. The token then sets ignoreChanges, so no second request follows
     * until a render clears it, and becomes a LoadPage action. concatMap keeps these requests in
     * arrival order.
     */
    public final Observable queryStreams() {
        Observable selections = this.suggestionsAdapter.observeChanges();
        Observable active = selections.filter(selection -> isNotPending(this, (OptionsListAdapter.Changed) selection));
        Observable pages = active.concatMap(selection -> nextPageOrEmpty(this, (OptionsListAdapter.Changed) selection));
        Observable requested = pages.doOnNext(page -> onNextPageRequested(this, (String) page));
        return requested.map(page -> toLoadPage(this, (String) page));
    }

    /**
     * A null or blank query emits nothing. Otherwise the search box is given the query without
     * submitting, loses focus, and one ApplySuggestedQuery action is emitted.
     */
    public final Observable submitQuery(String query) {
        if (query != null && !StringsKt.isBlank(query)) {
            SearchView searchView = ((ActivitySearchBinding) this.getBinding()).searchViewEdit;
            // Detach the listener so setting the text does not emit a query change.
            searchView.setOnQueryTextListener(null);
            searchView.setQuery(query, false);
            searchView.clearFocus();
            // Reattached after setQuery so later typing is reported again.
            searchView.setOnQueryTextListener(this.queryTextListener);
            return Observable.just(new ListAction.ApplySuggestedQuery(query));
        }
        return Observable.empty();
    }

    /**
     * The close button is looked up by id inside the search view and must be an ImageView for the
     * cast to hold.
     */
    public final void bindCloseButton() {
        ((ImageView) ((ActivitySearchBinding) this.getBinding()).searchViewEdit.findViewById(ViewIds.search_close_btn))
                .setOnClickListener(this.closeClickListener);
    }

    /**
     * Returns early while an earlier subscription is still live, so repeated calls from
     * configureSearchView never stack submit handlers.
     */
    public final void observeClearEvents() {
        if (this.clearEventsDisposable != null && !this.clearEventsDisposable.isDisposed()) {
            return;
        }
        Observable submitted = this.queryTextListener.queryEvents()
                .filter(event -> isQuerySubmitted(event))
                .observeOn(UiSchedulers.main());
        Disposable disposable = submitted.subscribe(
                event -> clearSearchFocus(this, (QueryEvent) event),
                error -> ignoreClearFocusError((Throwable) error));
        // Kept in the field for the liveness check above, and also passed to addDisposable with
        // the presenter's other subscriptions.
        this.clearEventsDisposable = disposable;
        this.addDisposable(disposable);
    }

    /**
     * Clears the search box focus when the user starts dragging the list. The scroll listener is
     * added on subscribe and removed when the subscription is cancelled. Unlike observeClearEvents
     * there is no liveness check, so each call adds its own listener and subscription.
     */
    public final void observeScrollEvents() {
        RecyclerView resultsList = ((ActivitySearchBinding) this.getBinding()).searchRecyclerView;
        Observable mainObservable = Observable.create(emitter -> {
                    RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView view, int state) {
                            emitter.onNext(state);
                        }
                    };
                    resultsList.addOnScrollListener(listener);
                    emitter.setCancellable(() -> resultsList.removeOnScrollListener(listener));
                })
                .filter(state -> isDragging((Integer) state))
                .observeOn(UiSchedulers.main());
        Disposable disposable = mainObservable.subscribe(
                state -> clearFocusOnScroll(this, (Integer) state),
                error -> ignoreScrollError((Throwable) error));
        this.addDisposable(disposable);
    }

    /**
     * Each call keeps a single live submit subscription through observeClearEvents. showSearchUi
     * runs it on every Reinitialize or Empty render.
     */
    public final void configureSearchView() {
        LegacySearchView searchView = ((ActivitySearchBinding) this.getBinding()).searchViewEdit;
        // Applies the T20 text appearance to the search view's inner text field, found by the
        // appcompat id.
        TextViewCompat.setTextAppearance((TextView) searchView.findViewById(R.id.search_src_text),
                StyleResourceIds4.Prism_TextAppearance_T20);
        searchView.setOnQueryTextListener(this.queryTextListener);
        this.observeClearEvents();
    }

    @Override
    public void onBindingReady() {
        // Runs when the binding is ready. The list gets its adapter, layout manager and spacing
        // before the scroll listener is attached to it, and the search box takes focus at start.
        this.setupResultsList();
        this.binder.bind();
        ((ActivitySearchBinding) this.getBinding()).searchViewEdit.requestFocus();
        this.observeScrollEvents();
        this.bindCloseButton();
        ViewStubCallback stubInflater = this.stubInflater;
        // The mini-controller stub is handed over only when a callback was supplied.
        if (stubInflater != null) {
            ViewStub stub = ((ActivitySearchBinding) this.getBinding()).castMiniControllerViewStub;
            stubInflater.onStubInflated(stub);
        }
    }

    @Override
    public Function3 getRenderer() {
        return this.viewInflater;
    }

    @Override
    public List getIntentSources() {
        Observable[] intents = new Observable[6];
        intents[0] = this.observeSearchResults();
        // Saving happens on each searchInput event; the layout state is read when that event is
        // mapped, not when it is rendered.
        intents[1] = this.searchInput.map(event -> toSaveScrollState(this, (ScrollEvent) event));
        intents[2] = this.suggestionSelections();
        intents[3] = this.queryStreams();
        intents[4] = this.observeTabChanges();
        intents[5] = this.observeFilterChanges();
        return CollectionsKt.listOf(intents);
    }

    @Override
    public void restoreState(EventPayload2 payload, Bundle savedInstanceState) {
        // Restored state is rendered exactly like a live state, so the payload must be a
        // LegacySearchViewState.
        this.renderState((LegacySearchViewState) payload, savedInstanceState);
    }

    /**
     * Example: Reinitialize wrapping Loading reconfigures the search view, redraws cards and tabs
     * from the state, updates the loading views, then restores the saved scroll position. A plain
     * Loading only updates the loading views.
     */
    public void renderState(LegacySearchViewState state, Bundle savedInstanceState) {
        this.suggestions = state.getFilters();
        this.searchState = state.getPagingInfo();
        SearchContentState mustHandle;
        // A Reinitialize always reconfigures the search view and is then rendered as its previous
        // content.
        if (state.getContent() instanceof SearchContentState.Reinitialize) {
            this.showSearchUi();
            mustHandle = ((SearchContentState.Reinitialize) state.getContent()).getPrevious();
        } else {
            mustHandle = state.getContent();
        }

        // Mapping as written: Empty reconfigures the search view, Dismissed clears the list,
        // Failed shows cards and tabs, Ready shows the message view, Hidden shows a snackbar over
        // the list, and Idle clears the query and the list.
        if (mustHandle instanceof SearchContentState.Empty) {
            this.showSearchUi();
        } else if (mustHandle instanceof SearchContentState.Dismissed) {
            this.showSuggestionsState(state.getPagingInfo().getPagingEnabled());
        } else if (mustHandle instanceof SearchContentState.Loading) {
            // Cards are redrawn here only when reinitializing; a plain Loading leaves the current
            // list as it is.
            if (state.getContent() instanceof SearchContentState.Reinitialize) {
                this.showFilteredResults(state);
            }
            this.showResultState(((SearchContentState.Loading) mustHandle).getLoadingType(),
                    state.getPagingInfo().getPagingEnabled());
        } else if (mustHandle instanceof SearchContentState.Failed) {
            this.showFilteredResults(state);
        } else if (mustHandle instanceof SearchContentState.Ready) {
            this.showEmptyState(state.getPagingInfo().getPagingEnabled());
        } else if (mustHandle instanceof SearchContentState.Hidden) {
            this.showErrorState(state.getPagingInfo().getPagingEnabled());
        } else if (mustHandle instanceof SearchContentState.Idle) {
            this.showClearedState(state.getPagingInfo().getPagingEnabled());
        } else if (!(mustHandle instanceof SearchContentState.Reinitialize)) {
            Unreachable.fail();
            return;
        }

        // Scroll position is restored only on a Reinitialize, and only when both a saved scroll
        // state and a layout manager exist.
        if (state.getContent() instanceof SearchContentState.Reinitialize && state.getScrollState() != null) {
            RecyclerView.LayoutManager layoutManager = ((ActivitySearchBinding) this.getBinding()).searchRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.onRestoreInstanceState(state.getScrollState());
            }
        }
    }

    public final void showSearchUi() {
        this.configureSearchView();
    }

    public final void showFilteredResults(LegacySearchViewState state) {
        // Ignore results that belong to a query other than the one currently typed.
        if (state.getPagingInfo() instanceof LegacySearch.LegacySearchByQuery && !Intrinsics.areEqual(
                ((LegacySearch.LegacySearchByQuery) state.getPagingInfo()).getQuery(),
                ((ActivitySearchBinding) this.getBinding()).searchViewEdit.getQuery().toString())) {
            return;
        }
        // Paging info of any other kind than a query search is never filtered out by the check
        // above.
        this.refreshSuggestions(state.getCards(), state.getPagingInfo().getPagingEnabled());
        TabLayout filterTabs = ((ActivitySearchBinding) this.getBinding()).tabLayout;
        TabLayoutHelper.bindTabs(filterTabs, state.getFilters(), state.getFilterSelected(), this.dataSource,
                this.resourceProvider.getString(StringResources8.accessibility_search_filter));
    }

    /**
     * The error view is always hidden. Loading changes nothing more, Empty shows the loading
     * layout and hides the list, and Failed shows the paging progress bar. After each of these,
     * ignoreChanges follows pagingEnabled.
     */
    public final void showResultState(LoadingType loadingType, boolean pagingEnabled) {
        MaterialTextView emptyMessage = ((ActivitySearchBinding) this.getBinding()).searchErrorView;
        ToolbarHelper.hide(emptyMessage);
        if (loadingType instanceof LoadingType.Loading) {
        } else if (loadingType instanceof LoadingType.Empty) {
            ConstraintLayout suggestionsContainer = ((ActivitySearchBinding) this.getBinding()).loadingLayout;
            ToolbarHelper.show(suggestionsContainer);
            RecyclerView resultsList = ((ActivitySearchBinding) this.getBinding()).searchRecyclerView;
            ToolbarHelper.hide(resultsList);
        } else if (loadingType instanceof LoadingType.Failed) {
            ((ActivitySearchBinding) this.getBinding()).searchPagingProgressBar.show();
        } else {
            Unreachable.fail();
            return;
        }

        // Example: pagingEnabled true clears the flag, so the next list change may request a page;
        // false keeps paging blocked.
        this.ignoreChanges = !pagingEnabled;
    }

    /**
     * Hides the list, the loading layout and the progress bar, and shows the message view.
     */
    public final void showEmptyState(boolean pagingEnabled) {
        this.ignoreChanges = !pagingEnabled;
        this.hideResultViews();
        RecyclerView resultsList = ((ActivitySearchBinding) this.getBinding()).searchRecyclerView;
        ToolbarHelper.hide(resultsList);
        MaterialTextView emptyMessage = ((ActivitySearchBinding) this.getBinding()).searchErrorView;
        ToolbarHelper.show(emptyMessage);
    }

    /**
     * Keeps the list visible and shows the load error message in a snackbar anchored to it.
     */
    public final void showErrorState(boolean pagingEnabled) {
        this.hideResultViews();
        RecyclerView resultsList = ((ActivitySearchBinding) this.getBinding()).searchRecyclerView;
        ToolbarHelper.show(resultsList);
        SnackbarHelper errorPresenter = this.errorPresenter;
        resultsList = ((ActivitySearchBinding) this.getBinding()).searchRecyclerView;
        SnackbarHelper.showResourceWithDefaults(errorPresenter, resultsList, StringResources8.load_error_message, false, null, 12, null);
        this.ignoreChanges = !pagingEnabled;
    }

    public final void showClearedState(boolean pagingEnabled) {
        ((ActivitySearchBinding) this.getBinding()).searchViewEdit.setQuery("", false);
        this.showSuggestionsState(pagingEnabled);
    }

    /**
     * Empties the list and hides the filter tabs and loading layout; restoreScrollState shows the
     * list again through the submitList callback.
     */
    public final void showSuggestionsState(boolean pagingEnabled) {
        this.refreshSuggestions(CollectionsKt.emptyList(), pagingEnabled);
        TabLayout filterTabs = ((ActivitySearchBinding) this.getBinding()).tabLayout;
        ToolbarHelper.hide(filterTabs);
        ConstraintLayout suggestionsContainer = ((ActivitySearchBinding) this.getBinding()).loadingLayout;
        ToolbarHelper.hide(suggestionsContainer);
    }

    /**
     * Cards are turned into list items with the item mapper. The callback passed to submitList
     * runs restoreScrollState, so the flag is reset only through that callback.
     */
    public final void refreshSuggestions(List cards, boolean pagingEnabled) {
        OptionsListAdapter adapter = this.suggestionsAdapter;
        adapter.submitList(ListEntries.buildItems(cards, adapter, this.itemMapper),
                () -> restoreScrollState(this, pagingEnabled));
    }

    /**
     * Restores no scroll position. It hides the loading layout and progress bar, shows the list,
     * and sets ignoreChanges to the inverse of pagingEnabled.
     */
    public static void restoreScrollState(SearchPresenter presenter, boolean pagingEnabled) {
        presenter.hideResultViews();
        RecyclerView resultsList = ((ActivitySearchBinding) presenter.getBinding()).searchRecyclerView;
        ToolbarHelper.show(resultsList);
        presenter.ignoreChanges = !pagingEnabled;
    }

    private final void hideResultViews() {
        ConstraintLayout suggestionsContainer = ((ActivitySearchBinding) this.getBinding()).loadingLayout;
        ToolbarHelper.hide(suggestionsContainer);
        CircularProgressIndicator loadingIndicator = ((ActivitySearchBinding) this.getBinding()).searchPagingProgressBar;
        ToolbarHelper.hide(loadingIndicator);
    }

    /**
     * The event is not read; every focus change maps to the same reset action.
     */
    public static ListAction toResetAction(FocusEvent event) {
        return ListAction.ResetAction.INSTANCE;
    }

    public static boolean isFocusChange(FocusEvent event) {
        return event instanceof FocusEvent.Changed;
    }

    /**
     * The cast holds only because isQueryChange filters the stream first.
     */
    public static ListAction toQueryChange(QueryEvent event) {
        return new ListAction.QueryChange(((QueryEvent.Change) event).getQuery());
    }

    public static boolean isQueryChange(QueryEvent event) {
        return event instanceof QueryEvent.Change;
    }

    public static boolean isQuerySubmitted(QueryEvent event) {
        // Submitted is matched by equality with its single shared instance.
        return Intrinsics.areEqual(event, QueryEvent.Submitted.INSTANCE);
    }

    /**
     * A search suggestion submits its term as a query. For other cards, position is the index in
     * the adapter's current list whose content id equals the card id, or -1 if none. Analytics
     * gets position + 1, so a match at index 2 is reported as 3 and a miss as 0. A missing type
     * name becomes an empty string, a missing total count becomes 0, and the timestamp is epoch
     * milliseconds as text.
     */
    public static ObservableSource handleCardAction(SearchPresenter presenter, ComponentAction action) {
        ContentType2 type = ItemTagResolver.resolveCardType(action.getComponentData().getDetail());
        int position = -1;
        if (type == ContentType2.SEARCH_SUGGESTION) {
            return presenter.submitQuery(((SearchCardModel) action.getComponentData().getDetail()).getTerm());
        }
        Iterator iterator = presenter.suggestionsAdapter.getCurrentList().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            if (Intrinsics.areEqual(ContentUtilsKt.findContentId((FeedLead) ((KeyedSource) iterator.next()).getKey()),
                    action.getComponentData().getDetail().getId())) {
                position = index;
                break;
            }
            index++;
        }
        AdaptiveCardModel card = action.getComponentData().getDetail();
        ContentType2 cardType = ItemTagResolver.resolveCardType(card);
        String typeName = cardType != null ? cardType.getType() : null;
        presenter.analyticsSink.send(new SearchInteractionEvent(presenter.searchState.getQuery(), card.getId(),
                typeName == null ? "" : typeName, presenter.searchState.getTotalCount() == null ? 0 : presenter.searchState.getTotalCount(),
                position + 1, String.valueOf(System.currentTimeMillis())));
        return Observable.just(new ListAction.NavigateToContent(action));
    }

    /**
     * The list change is not read; only the flag decides whether it passes.
     */
    public static boolean isNotPending(SearchPresenter presenter, OptionsListAdapter.Changed selection) {
        return !presenter.ignoreChanges;
    }

    /**
     * A missing or blank next page emits nothing, so no LoadPage follows and ignoreChanges stays
     * false.
     */
    public static ObservableSource nextPageOrEmpty(SearchPresenter presenter, OptionsListAdapter.Changed selection) {
        String nextPage = presenter.searchState.getNextPage();
        if (nextPage != null && !StringsKt.isBlank(nextPage)) {
            return Observable.just(nextPage);
        }
        return Observable.empty();
    }

    /**
     * Set before the action leaves, so further list changes are filtered out until a render clears
     * the flag.
     */
    public static Unit onNextPageRequested(SearchPresenter presenter, String page) {
        presenter.ignoreChanges = true;
        return Unit.INSTANCE;
    }

    public static ListAction toLoadPage(SearchPresenter presenter, String page) {
        // The request is the paging info as it stands (its next page among it).
        return new ListAction.LoadPage(presenter.searchState);
    }

    public static ListAction.SaveScrollState toSaveScrollState(SearchPresenter presenter, ScrollEvent event) {
        // The saved state is null when the list has no layout manager.
        RecyclerView.LayoutManager layoutManager = ((ActivitySearchBinding) presenter.getBinding()).searchRecyclerView.getLayoutManager();
        return new ListAction.SaveScrollState(layoutManager != null ? layoutManager.onSaveInstanceState() : null);
    }

    // Scroll state 1 is RecyclerView.SCROLL_STATE_DRAGGING.
    public static boolean isDragging(Integer state) {
        return state.intValue() == 1;
    }

    /**
     * Starting to drag the list takes focus away from the search box.
     */
    public static Unit clearFocusOnScroll(SearchPresenter presenter, Integer state) {
        ((ActivitySearchBinding) presenter.getBinding()).searchViewEdit.clearFocus();
        return Unit.INSTANCE;
    }

    /**
     * Errors from the scroll stream are dropped.
     */
    public static Unit ignoreScrollError(Throwable error) {
        return Unit.INSTANCE;
    }

    /**
     * Submitting a query takes focus away from the search box.
     */
    public static Unit clearSearchFocus(SearchPresenter presenter, QueryEvent event) {
        ((ActivitySearchBinding) presenter.getBinding()).searchViewEdit.clearFocus();
        return Unit.INSTANCE;
    }

    /**
     * Errors from the submit stream are dropped.
     */
    public static Unit ignoreClearFocusError(Throwable error) {
        return Unit.INSTANCE;
    }
}
