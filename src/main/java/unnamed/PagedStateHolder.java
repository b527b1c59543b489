/*
 * Turns each incoming Dependency event into an Observable of ContentAction values for a paged
 * content screen. observe casts the event and dispatch picks a branch: simple events map to one
 * fixed action. Load events call the repository and map the LoadResult to a ContentAction,
 * starting with a Loading action. Via ErrorFallbackTransformer, any failure is reported to
 * eventSink and the stream ends with a fallback action. Several branches send an event to
 * eventSink as soon as dispatch runs, before anything subscribes. All fields are fixed at
 * construction.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PagedStateHolder implements ObservableSource3 {

    /**
     * Page size given to repository.loadByKey and loadById; the other loads do not use it.
     */
    public final int pageSize;
    public final PageRepository repository;
    /**
     * Only used by reportEntityLog, which sets the page name after a refresh loads.
     */
    public final DefaultFeatureContext.Builder logger;
    /**
     * Receives the side events: load start, items load, entity clicks, completion, clear and load
     * errors.
     */
    public final Courier eventSink;

    public PagedStateHolder(
            int pageSize,
            PageRepository repository,
            DefaultFeatureContext.Builder logger,
            Courier courier
    ) {
        this.pageSize = pageSize;
        this.repository = repository;
        this.logger = logger;
        this.eventSink = courier;
    }

    /**
     * The cast to Dependency throws ClassCastException for any other ActionEvent type.
     */
    @Override
    public Observable observe(ActionEvent stateIn) {
        return this.dispatch((Dependency) stateIn);
    }

    /**
     * These static helpers adapt Function1 lambdas for RxJava operators; each invokes the
     * function, and the apply* ones also cast its result.
     */
    public static void invokeOnRefreshSuccess(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /**
     * Runs on a successful first-page load, before the result is mapped, and sends
     * CompletionEvent.
     */
    public static Unit onFirstPageLoaded(PagedStateHolder pagedStateHolder, LoadResult result) {
        pagedStateHolder.eventSink.send(CompletionEvent.INSTANCE);
        return Unit.INSTANCE;
    }

    public static ContentAction.LoadPage applyLoadPage(Function1 function, Object obj) {
        obj.getClass();
        return (ContentAction.LoadPage) function.invoke(obj);
    }

    /**
     * Maps a first-page result to LoadContent whose paging request is a ByIdRequest for item; a
     * null title becomes the empty string.
     */
    public static ContentAction.LoadContent buildUrlContent(String item, LoadResult result) {
        result.getClass();
        FeedLead feedLead = result.getLead();
        List collection = result.getCards();
        FlaggedValue flagged = result.getPageInfo();
        String flaggedText = null;
        // The next-page cursor is taken only when pageInfo is present and its flag equals
        // Boolean.TRUE; e.g. flag TRUE with value "p2" gives cursor "p2", while flag FALSE or a
        // missing pageInfo gives null.
        if (flagged != null ? ObjectEquality.equal(flagged.getFlag(), Boolean.TRUE) : false) {
            FlaggedValue flaggedValue2 = result.getPageInfo();

            flaggedText = flaggedValue2 != null ? flaggedValue2.getValue() : null;
        }

        Request2.ByIdRequest pagingInfo = new Request2.ByIdRequest(item, flaggedText);
        LoadMeta meta = result.getMeta();
        String strValue = result.getTitle();
        if (strValue == null) {
            strValue = "";
        }
        PagingParams pagingParams = result.getDefaultSort();
        return new ContentAction.LoadContent(feedLead, collection, pagingInfo, meta, strValue, pagingParams);
    }

    public static ContentAction.LoadContent applyIdContent(Function1 function, Object obj) {
        obj.getClass();
        return (ContentAction.LoadContent) function.invoke(obj);
    }

    /**
     * Same mapping as buildUrlContent, except that the paging request is a ByKeyRequest keyed by
     * item; toStateObservable uses it.
     */
    public static ContentAction.LoadContent buildIdContent(String item, LoadResult result) {
        result.getClass();
        FeedLead feedLead = result.getLead();
        List collection = result.getCards();
        FlaggedValue flagged = result.getPageInfo();
        String flaggedText = null;
        if (flagged != null ? ObjectEquality.equal(flagged.getFlag(), Boolean.TRUE) : false) {
            FlaggedValue flaggedValue2 = result.getPageInfo();

            flaggedText = flaggedValue2 != null ? flaggedValue2.getValue() : null;
        }

        Request2.ByKeyRequest pagingInfo = new Request2.ByKeyRequest(item, flaggedText);
        LoadMeta meta = result.getMeta();
        String strValue = result.getTitle();
        if (strValue == null) {
            strValue = "";
        }
        PagingParams pagingParams = result.getDefaultSort();
        return new ContentAction.LoadContent(feedLead, collection, pagingInfo, meta, strValue, pagingParams);
    }

    /**
     * Success hook for refreshData; result must be non-null.
     */
    public static Unit onRefreshLoaded(PagedStateHolder pagedStateHolder, LoadResult result) {
        result.getClass();
        pagedStateHolder.reportEntityLog(result);
        return Unit.INSTANCE;
    }

    public static ContentAction.LoadContent applyUrlContent(Function1 function, Object obj) {
        obj.getClass();
        return (ContentAction.LoadContent) function.invoke(obj);
    }

    /**
     * Builds the next page from the result's cards plus the follow-up request from
     * buildRequestState.
     */
    public static ContentAction.LoadPage buildLoadPage(PagedStateHolder pagedStateHolder, Request2 request, LoadResult result) {
        result.getClass();
        return new ContentAction.LoadPage(result.getCards(), pagedStateHolder.buildRequestState(result, request));
    }

    public static void invokeOnFirstPageSuccess(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /**
     * Lets the inner ErrorFallbackTransformer's static reportError reach eventSink.
     */
    public static final Courier accessEventSink(PagedStateHolder pagedStateHolder) {
        return pagedStateHolder.eventSink;
    }

    /**
     * Search load. pagingParams must be non-null here because its key is read directly;
     * refreshData allows null.
     */
    public final Observable<? extends ContentAction> loadAndEmit(
            String query,
            PagingParams pagingParams,
            List items
    ) {
        // Sent when this method runs, not when the returned Observable is subscribed, so it fires
        // even if nobody subscribes.
        this.eventSink.send(new LoadStartEvent(pagingParams));
        Single<LoadResult> loadPageResults =
                this.repository.loadPage(query, items, pagingParams.getKey());
        Observable<? extends ContentAction> contentAction =
                toStateObservable(loadPageResults, query, pagingParams, items);
        // getClass() never returns null, so this and the same checks below return the observable
        // unchanged.
        return contentAction.getClass() == null ? null : contentAction;
    }

    /**
     * Delegates to loadPageState with the same arguments.
     */
    public final Observable<? extends ContentAction> fetchPage(String s, int i) {
        return loadPageState(s, i);
    }

    /**
     * Sends ItemsLoadEvent at call time, then reloads exactly as refreshData; the argument order
     * differs from refreshData's.
     */
    public final Observable<? extends ContentAction> reloadWithItems(
            String s,
            List list,
            PagingParams pagingParams
    ) {
        this.eventSink.send(new ItemsLoadEvent(list));
        return refreshData(s, pagingParams, list);
    }

    /**
     * Shared pipeline for loadPage results. It emits Loading(true, null, pagingParams, list)
     * first. Then comes either one LoadContent built by buildIdContent or, after the error is
     * reported, the fallback from createPagingState. Then the stream completes.
     */
    public final Observable<? extends ContentAction> toStateObservable(
            Single<LoadResult> source,
            String s,
            PagingParams pagingParams,
            List list
    ) {
        Function1 contentActionLoadContent = obj -> PagedStateHolder.buildIdContent(s, (LoadResult) obj);

        Observable observableSourceCompose =
                source.map(obj -> PagedStateHolder.applyIdContent(contentActionLoadContent, obj))
                        .toObservable().compose(
                                new ErrorFallbackTransformer(
                                        createPagingState(pagingParams, list)
                                )
                        );
        // startWith emits the Loading action before subscribing to the load, so observers always
        // see the loading state first.
        Observable<? extends ContentAction> observableStartWith =
                observableSourceCompose.startWith(Observable.just(
                        new ContentAction.Loading(true, null, pagingParams, list))
                );

        return observableStartWith.getClass() == null
                ? null : observableStartWith;
    }

    /**
     * Loads a follow-up page for an existing request; a request without a name yields an empty
     * Observable, with no Loading action and no repository call.
     */
    public final Observable<? extends ContentAction> loadByRequest(
            Request2 request,
            PagingParams pagingParams,
            List list
    ) {
        String name = request.getName();
        if (name == null) {
            Observable<? extends ContentAction> observableEmpty = Observable.empty();
            return observableEmpty.getClass() == null ? null : observableEmpty;
        }
        // The subtype picks the repository call: ByKeyRequest also passes pageSize, the item list
        // and the paging key or null; ByIdRequest passes only id, name and pageSize.
        if (request instanceof Request2.ByKeyRequest) {
            Single<LoadResult> source =
                    this.repository.loadByKey(((Request2.ByKeyRequest) request).getKey(), name,
                            this.pageSize, list, pagingParams != null ? pagingParams.getKey() : null);
            return mapResultObservable(source, request);
        } else if (request instanceof Request2.ByIdRequest) {
            return mapResultObservable(
                    this.repository.loadById(((Request2.ByIdRequest) request).getId(), name, this.pageSize), request);
        } else {

            // Any other Request2 subtype ends in Unreachable.fail.
            Unreachable.fail();
            return null;
        }
    }

    /**
     * Reloads the first page; a null pagingParams sends a null key to the repository. On success
     * reportEntityLog runs before the result is mapped, then toStateObservable adds the Loading
     * start and error fallback.
     */
    public final Observable<? extends ContentAction> refreshData(
            String query,
            PagingParams pagingParams,
            List items
    ) {
        Single<LoadResult> single =
                this.repository.loadPage(query, items, pagingParams != null ? pagingParams.getKey() : null);
        Function1 contentActionLoadPage = obj -> PagedStateHolder.onRefreshLoaded(this, (LoadResult) obj);

        Single<LoadResult> singleDoOnSuccess =
                single.doOnSuccess(obj -> PagedStateHolder.invokeOnRefreshSuccess(contentActionLoadPage, obj));
        Observable<? extends ContentAction> observableSingle =
                toStateObservable(singleDoOnSuccess, query, pagingParams, items);

        return observableSingle.getClass() == null
                ? null : observableSingle;
    }

    /**
     * First load by topic: the success hook sends CompletionEvent and the result maps to
     * LoadContent via buildUrlContent. A failure ends in DeepLinkFilterError carrying the page
     * index i.
     */
    public final Observable<? extends ContentAction> loadPageState(String s, int i) {
        Single<LoadResult> single = this.repository.loadFirstPage(s);
        Function1 firstPageCallback = obj -> PagedStateHolder.onFirstPageLoaded(this, (LoadResult) obj);
        Single<LoadResult> singleDoOnSuccess =
                single.doOnSuccess(obj -> PagedStateHolder.invokeOnFirstPageSuccess(firstPageCallback, obj));

        Function1 contentActionLoadContent = obj -> PagedStateHolder.buildUrlContent(s, (LoadResult) obj);

        Observable observableSource =
                singleDoOnSuccess.map(obj -> PagedStateHolder.applyUrlContent(contentActionLoadContent, obj))
                        .toObservable().compose(
                                new ErrorFallbackTransformer(new ContentAction.DeepLinkFilterError(i))
                        );

        // Unlike the other loads, this Loading action carries the page index and no paging params
        // or items.
        Observable<? extends ContentAction> startWith =
                observableSource.startWith(
                        Observable.just(new ContentAction.Loading(true, Integer.valueOf(i), null, Collections.emptyList()))
                );

        return startWith.getClass() == null
                ? null : startWith;
    }

    /**
     * Pipeline for follow-up pages: emits Loading(false, ...) first, then a LoadPage with the
     * cards and next request, or Back after a reported error.
     */
    public final Observable<? extends ContentAction> mapResultObservable(Single<LoadResult> single, Request2 request) {
        Function1 contentActionLoadPage = obj -> PagedStateHolder.buildLoadPage(this, request, (LoadResult) obj);
        Observable<? extends ContentAction> startWith =
                single.map(obj -> PagedStateHolder.applyLoadPage(contentActionLoadPage, obj))
                        .toObservable().compose(
                                new ErrorFallbackTransformer(ContentAction.Back.INSTANCE)
                        ).startWith(Observable.just(new ContentAction.Loading(false, null, null, Collections.emptyList())));

        return startWith.getClass() == null
                ? null : startWith;
    }

    /**
     * Maps each Dependency variant to its Observable. Singleton variants are matched with
     * ObjectEquality.equal, data variants with instanceof. Each branch returns at once, so only
     * the first match counts.
     */
    public Observable<? extends ContentAction> dispatch(Dependency variant) {
        if (variant instanceof Dependency.SelectItem) {
            Observable<? extends ContentAction> observable =
                    Observable.just(new ContentAction.SaveScrollState(((Dependency.SelectItem) variant).getScrollState()));
            return observable.getClass() == null ? null : observable;
        }
        if (variant instanceof Dependency.ReportLoad) {
            return handleLoadEvent((Dependency.ReportLoad) variant);
        }
        if (variant instanceof Dependency.LoadPage) {
            Dependency.LoadPage loadPage = (Dependency.LoadPage) variant;
            return fetchPage(loadPage.getTopicId(), loadPage.getPageIndex());
        }
        // The singleton events map to fixed actions whose names differ: Retry gives Reset, Dismiss
        // gives Clear, Reload gives Dismiss, Clear gives Initial, Expand gives Reload and Collapse
        // gives Refresh.
        if (ObjectEquality.equal(variant, Dependency.Retry.INSTANCE)) {
            Observable<? extends ContentAction> observableJust =
                    Observable.just(ContentAction.Reset.INSTANCE);
            return observableJust.getClass() == null ? null : observableJust;
        }
        if (variant instanceof Dependency.Dismiss) {
            Observable<? extends ContentAction> observableJust =
                    Observable.just(ContentAction.Clear.INSTANCE);
            return observableJust.getClass() == null ? null : observableJust;
        }
        if (ObjectEquality.equal(variant, Dependency.Reload.INSTANCE)) {
            Observable<? extends ContentAction> observableJust =
                    Observable.just(ContentAction.Dismiss.INSTANCE);
            return observableJust.getClass() == null ? null : observableJust;
        }
        if (ObjectEquality.equal(variant, Dependency.Clear.INSTANCE)) {
            Observable<? extends ContentAction> observableJust =
                    Observable.just(ContentAction.Initial.INSTANCE);
            return observableJust.getClass() == null ? null : observableJust;
        }
        if (variant instanceof Dependency.SearchQuery) {
            Dependency.SearchQuery searchQuery = (Dependency.SearchQuery) variant;
            return loadAndEmit(searchQuery.getQuery(), searchQuery.getPagingParams(), searchQuery.getItems());
        }
        if (ObjectEquality.equal(variant, Dependency.Expand.INSTANCE)) {
            Observable<? extends ContentAction> observableJust =
                    Observable.just(ContentAction.Reload.INSTANCE);
            return observableJust.getClass() == null ? null : observableJust;
        }
        if (ObjectEquality.equal(variant, Dependency.Collapse.INSTANCE)) {
            Observable<? extends ContentAction> observableJust =
                    Observable.just(ContentAction.Refresh.INSTANCE);
            return observableJust.getClass() == null ? null : observableJust;
        }
        if (variant instanceof Dependency.SetItems) {
            Dependency.SetItems setItems = (Dependency.SetItems) variant;
            return reloadWithItems(setItems.getQuery(), setItems.getItems(), setItems.getPagingParams());
        }
        // RefreshAll and Navigate both reload through refreshData without the ItemsLoadEvent that
        // SetItems sends.
        if (variant instanceof Dependency.RefreshAll) {
            Dependency.RefreshAll refreshAll = (Dependency.RefreshAll) variant;
            return refreshData(refreshAll.getQuery(), refreshAll.getPagingParams(), refreshAll.getItems());
        }
        if (variant instanceof Dependency.RequestData) {
            Dependency.RequestData requestData = (Dependency.RequestData) variant;
            return loadByRequest(
                    requestData.getRequest(),
                    requestData.getPagingParams(),
                    requestData.getItems()
            );
        }
        if (variant instanceof Dependency.Navigate) {
            Dependency.Navigate navigate = (Dependency.Navigate) variant;
            return refreshData(navigate.getQuery(), navigate.getPagingParams(), navigate.getItems());
        }


        // Reached only for a variant no branch above handles.
        Unreachable.fail();
        return null;
    }

    /**
     * Fallback for toStateObservable failures: Retry when there are no paging params and no items,
     * otherwise SortFilterError carrying both. For example, null params with an empty list gives
     * Retry, and null params with one item gives SortFilterError. The list must be non-null.
     */
    public final ContentAction createPagingState(PagingParams pagingParams, List list) {
        return pagingParams == null && ((Collection) list).isEmpty()
            ? ContentAction.Retry.INSTANCE
            : new ContentAction.SortFilterError(pagingParams, list);
    }

    /**
     * Handles a click on an entry: sends EntityClicked with the detail's id and resolved card
     * type, then emits a single NavigateToContent action.
     */
    public final Observable<? extends ContentAction> handleLoadEvent(Dependency.ReportLoad event) {
        String s = event.getEntry().getComponentData().getDetail().getId();
        ContentType2 cardType = ItemTagResolver.resolveCardType(event.getEntry().getComponentData().getDetail());
        String strType;
        // A card type that cannot be resolved sends a null type rather than failing.
        strType = cardType != null ? cardType.getType() : null;

        this.eventSink.send(new EntityClicked(s, strType));

        Observable<? extends ContentAction> observableJust =
                Observable.just(new ContentAction.NavigateToContent(event.getEntry()));

        return observableJust.getClass() == null
            ? null : observableJust;
    }

    /**
     * The request of the page after this one: the same key, the cursor the result gives.
     */
    public final Request2 buildRequestState(LoadResult result, Request2 request) {
        FlaggedValue flagged = result.getPageInfo();
        FlaggedValue flaggedValue2;
        String flaggedText;
        // the value is only passed on when its flag is set
        if ((flagged != null ? ObjectEquality.equal(flagged.getFlag(), Boolean.TRUE) : false)
                && (flaggedValue2 = result.getPageInfo()) != null) {
            flaggedText = flaggedValue2.getValue();
        } else {
            flaggedText = null;
        }
        // The new request keeps the subtype and key or id of the current one, so paging continues
        // in the same mode; e.g. ByKeyRequest("k", ...) with cursor "c3" gives ByKeyRequest("k",
        // "c3").
        if (request instanceof Request2.ByKeyRequest) {
            return new Request2.ByKeyRequest(
                    ((Request2.ByKeyRequest) request).getKey(), flaggedText
            );
        }
        if (request instanceof Request2.ByIdRequest) {
            return new Request2.ByIdRequest(
                    ((Request2.ByIdRequest) request).getId(), flaggedText
            );
        }
        Unreachable.fail();
        return null;
    }

    /**
     * Runs after a successful refresh. It sets the logger's page name only when the lead's detail
     * is a RegularCard, e.g. id "42" gives "entity:42". ClearEvent is sent in every case,
     * including when there is no lead.
     */
    public final void reportEntityLog(LoadResult result) {
        FeedLead feedLead = result.getLead();
        AdaptiveCardModel detail = null;
        if (feedLead != null) {
            detail = feedLead.getDetail();
        }

        if (detail instanceof AdaptiveCardModel.GroupItem.RegularCard) {
            this.logger.setPageName(
                    "entity:" + ((AdaptiveCardModel.GroupItem.RegularCard) detail).getId()
            );
        }

        this.eventSink.send(ClearEvent.INSTANCE);
    }

    /**
     * Makes an upstream end with exactly one fallback action instead of an error; the fallback
     * must be non-null. As an inner class it reaches the outer instance's eventSink.
     */
    public final class ErrorFallbackTransformer implements ObservableTransformer {
        public final ContentAction fallback;

        public ErrorFallbackTransformer(ContentAction action) {
            action.getClass();
            this.fallback = action;
        }

        public static void invokeOnError(Function1 function, Object obj) {
            function.invoke(obj);
        }

        public static Unit reportError(PagedStateHolder pagedStateHolder, Throwable th) {
            PagedStateHolder.accessEventSink(pagedStateHolder).send(new AdLoadError(Objects.requireNonNull(th)));
            return Unit.INSTANCE;
        }

        @Override
        public ObservableSource apply(Observable upstream) {
            upstream.getClass();
            PagedStateHolder pagedStateHolder = PagedStateHolder.this;
            Function1 contentActionError =
                    obj -> PagedStateHolder.ErrorFallbackTransformer.reportError(pagedStateHolder, (Throwable) obj);
            // doOnError runs before onErrorResumeNext, so each failure is first sent to eventSink
            // as AdLoadError, then replaced by the fallback, after which the stream completes.
            Observable observable =
                    upstream.doOnError(
                            obj -> PagedStateHolder.ErrorFallbackTransformer.invokeOnError(contentActionError, obj)
                    ).onErrorResumeNext(Observable.just(this.fallback));

            return observable.getClass() == null ? null : observable;
        }
    }
}
