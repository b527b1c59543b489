/*
 * Turns search list actions into streams of SearchViewState. handleIntent routes each ListAction
 * either to an immediate state or to a repository fetch, and each fetch maps the SearchData result
 * into a view state. Fetches emit a loading state first and then the mapped result. On error,
 * ErrorFallbackTransformer sends AdLoadError and SingletonTag to the store and replaces the error
 * with a fallback state. The store also receives search-attempted and reset events, and pageSize
 * is sent with every next-page request.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchEffects implements ObservableSource3 {
    /**
     * Page size sent with each next-page request in fetchSource.
     */
    public final int pageSize;
    public final Item3 repository;
    public final Courier store;

    /**
     * Adapts a Kotlin Function1 to an RxJava consumer; the function's return value is dropped.
     */
    public static void runConsumer(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    public static SearchViewState toFetched(SearchEffects searchEffects, LegacySearch legacySearch, SearchData data) {
        SearchData it = data;
        FlaggedValue flagged = it.getFlagged();
        // Keeps the new result list but builds the item from the original legacy search, so its
        // query or url and auto-correct flag carry over to the following page.
        return new SearchViewState.Fetched(it.getResults(), searchEffects.toViewState(legacySearch, flagged));
    }

    /**
     * The value is copied only when getFlag() (a next page) equals TRUE, so a null flagged or a
     * null flag both leave it null. A null flagged gives a null value, flag and count.
     */
    public static SearchViewState.Success toSuccess(int i, String str, SearchData data) {
        SearchData it = data;
        FlaggedValue flagged = it.getFlagged();
        List results = it.getResults();
        boolean z = flagged != null ? Objects.equals(flagged.getFlag(), Boolean.TRUE) : false;
        String value = z ? flagged.getValue() : null;
        Boolean flag = flagged != null ? flagged.getHasPreviousPage() : null;
        FlaggedValue flagged2 = it.getFlagged();
        // For flagged data with flag TRUE, value "p2", previous-page false and total 40, the url
        // item carries "p2", false and 40; with flag FALSE the value is null but false and 40
        // remain. The int i is the selected filter index.
        return new SearchViewState.Success(results, i, new SearchViewState.Item.UrlItem(str, null, value, flag, flagged2 != null ? flagged2.getTotalCount() : null, it.getAutoCorrect(), 2, null));
    }

    public static SearchViewState.Loaded toLoaded(String str, SearchData data) {
        SearchData it = data;
        FlaggedValue flagged = it.getFlagged();
        List results = it.getResults();
        List filters = it.getFilters();
        Integer num = null;
        boolean z = flagged != null ? Objects.equals(flagged.getFlag(), Boolean.TRUE) : false;
        String value = z ? flagged.getValue() : null;
        Boolean flag = flagged != null ? flagged.getHasPreviousPage() : null;
        FlaggedValue flagged2 = it.getFlagged();
        if (flagged2 != null) {
            num = flagged2.getTotalCount();
        }
        // Applies the same value, previous-page and count rules as toSuccess, but builds a query
        // item for the typed string and also keeps the filters in the state.
        return new SearchViewState.Loaded(str, results, filters, new SearchViewState.Item.QueryItem(str, value, flag, num, it.getAutoCorrect()));
    }

    public static Unit sendSearchAttempted(SearchEffects searchEffects, String str, boolean z, SearchData searchData) {
        FlaggedValue flagged = searchData.getFlagged();
        Integer num = null;
        if (flagged != null) {
            num = flagged.getTotalCount();
        }
        // Sends the query, the total count through CountUtils.toCount (null count when flagged is
        // absent), the current epoch milliseconds as a string, and whether the search came from a
        // suggested query.
        searchEffects.store.send(new SearchInteractionAttemptedEvent(str, CountUtils.toCount(num), String.valueOf(System.currentTimeMillis()), z));
        return Unit.INSTANCE;
    }

    /**
     * Cast helpers for RxJava map; a result of another type throws ClassCastException.
     */
    public static SearchViewState.Loaded applyLoaded(Function1 function1, Object obj) {
        return (SearchViewState.Loaded) function1.invoke(obj);
    }

    public static SearchViewState.Success applySuccess(Function1 function1, Object obj) {
        return (SearchViewState.Success) function1.invoke(obj);
    }

    public static SearchViewState applyState(Function1 function1, Object obj) {
        return (SearchViewState) function1.invoke(obj);
    }

    public SearchEffects(int i, Item3 repository, Courier store) {
        this.pageSize = i;
        this.repository = repository;
        this.store = store;
    }

    /**
     * Non-static inner class, so apply can reach the enclosing SearchEffects and its store.
     */
    public final class ErrorFallbackTransformer implements ObservableTransformer {
        public final SearchViewState fallback;

        public ErrorFallbackTransformer(SearchViewState fallback) {
            this.fallback = fallback;
        }

        public static void runConsumer(Function1 function1, Object obj) {
            function1.invoke(obj);
        }

        public static Unit reportError(SearchEffects searchEffects, Throwable th) {
            // AdLoadError is sent before SingletonTag; requireNonNull throws NullPointerException
            // for a null throwable.
            SearchEffects.getStore(searchEffects).send(new AdLoadError(Objects.requireNonNull(th)));
            SearchEffects.getStore(searchEffects).send(SingletonTag.INSTANCE);
            return Unit.INSTANCE;
        }

        @Override
        public ObservableSource apply(Observable upstream) {
            SearchEffects searchEffects = SearchEffects.this;
            Function1 function1 = th -> reportError(searchEffects, (Throwable) th);
            // doOnError reports first, then onErrorResumeNext swaps the error for one fallback
            // emission, so subscribers see normal completion; states emitted before the error,
            // such as the loading state, stay delivered.
            return upstream.doOnError(obj -> runConsumer(function1, obj)).onErrorResumeNext(Observable.just(this.fallback));
        }
    }

    public static final Courier getStore(SearchEffects searchEffects) {
        return searchEffects.store;
    }

    @Override
    public Observable observe(ActionEvent action) {
        return handleIntent((ListAction) action);
    }

    public Observable handleIntent(ListAction action) {
        if (Objects.equals(action, ListAction.DismissAction.INSTANCE)) {
            return onReset();
        }
        if (Objects.equals(action, ListAction.ClearAction.INSTANCE)) {
            Observable just = Observable.just(SearchViewState.Cleared.INSTANCE);
            return just;
        }
        if (action instanceof ListAction.QueryChange) {
            return search(((ListAction.QueryChange) action).getQuery(), false);
        }
        if (action instanceof ListAction.ApplySuggestedQuery) {
            return search(((ListAction.ApplySuggestedQuery) action).getQuery(), true);
        }
        if (action instanceof ListAction.SaveScrollState) {
            Observable just2 = Observable.just(new SearchViewState.ScrollSaved(((ListAction.SaveScrollState) action).getScrollState()));
            return just2;
        }
        if (action instanceof ListAction.NavigateToContent) {
            Observable just3 = Observable.just(new SearchViewState.NavigateTo(((ListAction.NavigateToContent) action).getCardAction()));
            return just3;
        }
        if (action instanceof ListAction.ApplyFilter) {
            ListAction.ApplyFilter applyFilter = (ListAction.ApplyFilter) action;
            return fetchWithLoading(applyFilter.getFilterUrl(), applyFilter.getFilterSelected());
        }
        if (Objects.equals(action, ListAction.ResetAction.INSTANCE)) {
            Observable just4 = Observable.just(SearchViewState.Reset.INSTANCE);
            return just4;
        }
        if (action instanceof ListAction.LoadPage) {
            return fetchItem(((ListAction.LoadPage) action).getPagingInfo());
        }
        // Any other ListAction reaches Unreachable.fail; the null return is reached only if that
        // call returns normally.
        Unreachable.fail();
        return null;
    }

    public final Observable fetchWithLoading(final String str, final int i) {
        Single fetchFilter = this.repository.fetchFilter(str);
        final Function1 function1 = data -> toSuccess(i, str, (SearchData) data);
        // Emits PageLoading(i) first, then Success built from the filter response; for index 3
        // that is PageLoading(3) then Success(results, 3, item), or PageLoading(3) then Paging(3)
        // when the request fails.
        Observable observable = fetchFilter.map(obj -> applySuccess(function1, obj)).toObservable()
                .compose(new ErrorFallbackTransformer(new SearchViewState.Paging(i)))
                .startWith(Observable.just(new SearchViewState.Loading.PageLoading(Integer.valueOf(i))));
        return observable;
    }

    public final Observable fetchWithStatus(final String str, final boolean z) {
        Single fetchSearch = this.repository.fetchSearch(str, z);
        final Function1 function1 = data -> sendSearchAttempted(this, str, z, (SearchData) data);
        // The search-attempted event is sent only when the request succeeds, before mapping to
        // Loaded; Idle is emitted first, and failures give Paging(0).
        Single doOnSuccess = fetchSearch.doOnSuccess(obj -> runConsumer(function1, obj));
        final Function1 function12 = data -> toLoaded(str, (SearchData) data);
        Observable observable = doOnSuccess.map(obj -> applyLoaded(function12, obj)).toObservable()
                .compose(new ErrorFallbackTransformer(new SearchViewState.Paging(0)))
                .startWith(Observable.just(SearchViewState.Loading.Idle.INSTANCE));
        return observable;
    }

    public final Observable fetchItem(final LegacySearch legacySearch) {
        Observable fetchSource = fetchSource(legacySearch);
        final Function1 function1 = data -> toFetched(this, legacySearch, (SearchData) data);
        // Emits Refreshing, then Fetched; when fetchSource is empty only Refreshing is emitted
        // before completion, and errors give ErrorState.
        Observable observable = fetchSource.map(obj -> applyState(function1, obj))
                .compose(new ErrorFallbackTransformer(SearchViewState.ErrorState.INSTANCE))
                .startWith(Observable.just(SearchViewState.Loading.Refreshing.INSTANCE));
        return observable;
    }

    public final Observable onReset() {
        // The reset event is sent as soon as onReset runs inside handleIntent, not when the
        // returned Observable is subscribed.
        this.store.send(new SearchResetEvent());
        Observable just = Observable.just(SearchViewState.Dismissed.INSTANCE);
        return just;
    }

    public final Observable search(String str, boolean z) {
        // Queries under 2 characters make no request: "a" gives QueryTooShort("a"), while "ab"
        // goes to fetchWithStatus.
        if (str.length() < 2) {
            Observable just = Observable.just(new SearchViewState.QueryTooShort(str));
            return just;
        }
        return fetchWithStatus(str, z);
    }

    public final Observable fetchSource(LegacySearch legacySearch) {
        Single searchByUrl;
        String nextPage = legacySearch.getNextPage();
        // With no next-page token there is nothing to request, so an empty Observable is returned
        // and the repository is not called.
        if (nextPage == null) {
            Observable empty = Observable.empty();
            return empty;
        }
        if (legacySearch instanceof LegacySearch.LegacySearchByQuery) {
            LegacySearch.LegacySearchByQuery legacySearchByQuery = (LegacySearch.LegacySearchByQuery) legacySearch;
            // The local named searchByUrl holds the Single for either branch; both branches send
            // the token, pageSize and the search's auto-correct flag.
            searchByUrl = this.repository.searchByQuery(legacySearchByQuery.getQuery(), nextPage, this.pageSize, legacySearchByQuery.getAutoCorrect());
        } else {
            if (!(legacySearch instanceof LegacySearch.LegacySearchByUrl)) {
                Unreachable.fail();
                return null;
            }
            LegacySearch.LegacySearchByUrl legacySearchByUrl = (LegacySearch.LegacySearchByUrl) legacySearch;
            searchByUrl = this.repository.searchByUrl(legacySearchByUrl.getUrl(), nextPage, this.pageSize, legacySearchByUrl.getAutoCorrect());
        }
        Observable observable = searchByUrl.toObservable();
        return observable;
    }

    /**
     * Builds the same item shape as toLoaded and toSuccess. The value appears only when
     * getFlag() (a next page) is TRUE.
     */
    public final SearchViewState.Item toViewState(LegacySearch legacySearch, FlaggedValue flaggedValue) {
        if (legacySearch instanceof LegacySearch.LegacySearchByQuery) {
            LegacySearch.LegacySearchByQuery legacySearchByQuery = (LegacySearch.LegacySearchByQuery) legacySearch;
            String value = null;
            boolean z = flaggedValue != null ? Objects.equals(flaggedValue.getFlag(), Boolean.TRUE) : false;
            if (z) {
                value = flaggedValue.getValue();
            }
            // A null flaggedValue gives a null value, previous-page flag and count, matching the
            // first-page mappings.
            return new SearchViewState.Item.QueryItem(legacySearchByQuery.getQuery(), value, flaggedValue != null ? flaggedValue.getHasPreviousPage() : null, flaggedValue != null ? flaggedValue.getTotalCount() : null, legacySearchByQuery.getAutoCorrect());
        }
        if (legacySearch instanceof LegacySearch.LegacySearchByUrl) {
            LegacySearch.LegacySearchByUrl legacySearchByUrl = (LegacySearch.LegacySearchByUrl) legacySearch;
            return new SearchViewState.Item.UrlItem(legacySearchByUrl.getUrl(), null, (flaggedValue != null ? Objects.equals(flaggedValue.getFlag(), Boolean.TRUE) : false) ? flaggedValue.getValue() : null, flaggedValue != null ? flaggedValue.getHasPreviousPage() : null, flaggedValue != null ? flaggedValue.getTotalCount() : null, legacySearchByUrl.getAutoCorrect(), 2, null);
        }
        // Any other LegacySearch subtype reaches Unreachable.fail, and null is returned only if
        // that call returns.
        Unreachable.fail();
        return null;
    }
}
