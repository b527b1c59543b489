/*
 * Wraps another ContentRepository and post-processes everything it returns. find resolves the
 * delegate's lead through catalogSource and a shared RequestExecutor, then enriches it using
 * localStore, remoteStore and clock. observe and observeUpdates work on pages: each page's data
 * list is resolved, the items are enriched, and the result is put into a copy of the page. The
 * RequestExecutor is built once in the constructor and reused by every resolve call.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CatalogFeedRepository implements ContentRepository {
    public final ContentRepository delegate;
    /**
     * Built by the constructor from the injected collaborators rather than passed in, so every
     * find and page load shares one instance.
     */
    public final RequestExecutor requestExecutor;
    public final Navigator3 catalogSource;
    public final PredicateFilter localStore;
    public final ServiceInstance2 remoteStore;
    public final FeedClock clock;

    public CatalogFeedRepository(
        ContentRepository delegate,
        Navigator3 catalogSource,
        ValueMapping.Mapper valueMapper,
        ItemStore2 itemStore2,
        ItemStore3 itemStore3,
        PlaybackController2 playbackController2,
        FeedSession feedSession,
        SingleSupplier singleSupplier,
        EventBus2 eventBus2,
        ReactiveSource reactiveSource,
        FeedRepository feedRepository,
        PredicateFilter localStore,
        ServiceInstance2 remoteStore,
        FeedClock clock
    ) {
        // Each parameter is checked before any field is assigned, so a null argument fails
        // construction with that parameter's name in the message.
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(catalogSource, "catalogSource");
        Intrinsics.checkNotNullParameter(valueMapper, "valueMapper");
        Intrinsics.checkNotNullParameter(itemStore2, "itemStore2");
        Intrinsics.checkNotNullParameter(itemStore3, "itemStore3");
        Intrinsics.checkNotNullParameter(playbackController2, "playbackController2");
        Intrinsics.checkNotNullParameter(feedSession, "feedSession");
        Intrinsics.checkNotNullParameter(singleSupplier, "singleSupplier");
        Intrinsics.checkNotNullParameter(eventBus2, "eventBus2");
        Intrinsics.checkNotNullParameter(reactiveSource, "reactiveSource");
        Intrinsics.checkNotNullParameter(feedRepository, "feedRepository");
        Intrinsics.checkNotNullParameter(localStore, "localStore");
        Intrinsics.checkNotNullParameter(remoteStore, "remoteStore");
        Intrinsics.checkNotNullParameter(clock, "clock");

        this.delegate = delegate;
        this.catalogSource = catalogSource;
        this.localStore = localStore;
        this.remoteStore = remoteStore;
        this.clock = clock;

        // feedSession is wrapped in a FeedSessionAdapter before it reaches the executor; the other
        // executor arguments are passed through in this fixed positional order.
        this.requestExecutor = new RequestExecutor(
            valueMapper,
            itemStore2,
            itemStore3,
            playbackController2,
            new FeedSessionAdapter(feedSession),
            singleSupplier,
            eventBus2,
            reactiveSource
        );
    }

    @Override
    public Maybe find(FeedLead query) {
        Intrinsics.checkNotNullParameter(query, "query");

        // If the delegate's Maybe completes empty, both flatMapSingleElement steps are skipped and
        // the result also completes empty; an error at any stage ends the chain.
        Maybe catalogItem = delegate.find(query);

        // Resolution has to run first because enrichLead works on the lead that resolveLead
        // produced.
        Maybe catalogItems = catalogItem.flatMapSingleElement(catalog ->
            CatalogFeedSupport.resolveLead(this.catalogSource, requestExecutor, (FeedLead) catalog)
        );

        Maybe result = catalogItems.flatMapSingleElement(item ->
            CatalogFeedSupport.enrichLead(this.localStore, this.remoteStore, this.clock, (FeedLead) item)
        );

        Maybe maybeResult = result;
        return maybeResult;
    }

    @Override
    public Observable observe(ComponentModel feed) {
        Intrinsics.checkNotNullParameter(feed, "component");

        Observable feeds = delegate.observe(feed);

        // flatMapSingle subscribes to one Single per page and merges the results, so when loads
        // overlap, pages can come out in a different order from the delegate's emissions.
        Observable result = feeds.flatMapSingle(page -> loadAndMapTracks((ComponentFeed) page));

        return result;
    }

    @Override
    public Observable observeUpdates(ComponentModel feed) {
        Intrinsics.checkNotNullParameter(feed, "component");

        Observable feeds = delegate.observeUpdates(feed);

        // Same pipeline as observe, but over the delegate's update stream; both routes end in the
        // same enrichItems call.
        Observable result = feeds.flatMapSingle(page -> loadAndMapAlbums((ComponentFeed) page));

        return result;
    }

    // Private helper methods

    private Single loadAndMapTracks(ComponentFeed catalogPage) {
        // The page's data list is resolved to payloads, and those are enriched before the list is
        // swapped into a copy of the page.
        Single payloads = CatalogFeedSupport.resolveItems(this.catalogSource, requestExecutor, catalogPage.data());

        Single tracks = payloads.flatMap(payload -> fetchTracksFromLocal((List) payload));

        // Copies the page with only its list replaced (mask 253)
        final Function1 trackMapper = list -> ComponentFeed.copy$default(catalogPage, null, (List) list,
                null, null, null, null, null, null, 253, null);
        // The mask 253 is 11111101 in binary. Only bit 1 is clear, so only the second argument
        // (the list) is used, and every other parameter takes catalogPage's existing value.
        Single result = tracks.map(list -> trackMapper.invoke(list));

        return result;
    }

    private Single loadAndMapAlbums(ComponentFeed catalogPage) {
        Single payloads = CatalogFeedSupport.resolveItems(this.catalogSource, requestExecutor, catalogPage.data());

        Single albums = payloads.flatMap(payload -> fetchAlbumsFromLocal((List) payload));

        // Copies the page with only its list replaced (mask 253)
        final Function1 albumMapper = list -> ComponentFeed.copy$default(catalogPage, null, (List) list,
                null, null, null, null, null, null, 253, null);
        Single result = albums.map(list -> albumMapper.invoke(list));

        return result;
    }

    /**
     * Enriches the resolved items with the stored localStore, remoteStore and clock;
     * fetchAlbumsFromLocal makes the identical call, so the two paths differ only by name.
     */
    private Single fetchTracksFromLocal(List catalogItems) {
        Intrinsics.checkNotNullParameter(catalogItems, "catalogItems");
        Single result = CatalogFeedSupport.enrichItems(
                this.localStore,
                this.remoteStore,
                this.clock,
                catalogItems
        );

        return result;
    }

    private Single fetchAlbumsFromLocal(List catalogItems) {
        Intrinsics.checkNotNullParameter(catalogItems, "catalogItems");
        Single result = CatalogFeedSupport.enrichItems(
                this.localStore,
                this.remoteStore,
                this.clock,
                catalogItems
        );

        return result;
    }
}
