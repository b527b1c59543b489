/*
 * Serves a browse-landing feed as a content repository. observeUpdates requests the card feed for
 * the component's feed path, maps the response through CardFeedMapper into a ComponentFeed, and
 * emits it once as an Observable. find always returns an empty Maybe and observe always throws, so
 * observeUpdates is the only path that yields data.
 */
package unnamed;

import com.evtetec.api.unison.BrowseLandingApi;
import com.evtetec.api.unison.raw.componentfeed.CardFeedResponse;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class BrowseLandingSource implements ContentRepository {
    public final BrowseLandingApi api;
    public final CardFeedMapper mapper;

    /**
     * Adapts a Kotlin Function1 to the RxJava map callback and casts its result to ComponentFeed.
     */
    public static ComponentFeed applyMapper(Function1 function, Object value) {
        return (ComponentFeed) function.invoke(value);
    }

    public BrowseLandingSource(BrowseLandingApi api, CardFeedMapper mapper) {
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Maybe find(FeedLead lead) {
        // The lead is never looked up separately. The feed built in observeUpdates already carries it.
        Maybe empty = Maybe.empty();
        return empty;
    }

    @Override
    public Observable observe(ComponentModel component) {
        throw new IllegalStateException("Not supported by Browse Landing");
    }

    @Override
    public Observable observeUpdates(ComponentModel component) {
        BrowseLandingApi browseLandingApi = this.api;
        DataSource4 dataSource = component.getDataSource();
        // The data source is cast to DataSource4.FeedSource without a check, so any other data
        // source type throws ClassCastException before any request is made.
        Single<CardFeedResponse> browseLanding = browseLandingApi.browseLanding(((DataSource4.FeedSource) dataSource).getPath());
        final Function1<CardFeedResponse, ComponentFeed> function1 = new Function1<CardFeedResponse, ComponentFeed>() {
            @Override
            public final ComponentFeed invoke(CardFeedResponse it) {
                CardFeedMapper cardFeedMapper;
                cardFeedMapper = BrowseLandingSource.this.mapper;
                BrowseLandingData cardFeed = cardFeedMapper.toCardFeed(it);
                // Only lead, data, page info and title come from the mapped feed; both list slots
                // are empty lists, one slot is null and the action bar item is a new default
                // instance.
                return new ComponentFeed(cardFeed.getLead(), cardFeed.getData(), cardFeed.getPageInfo(), cardFeed.getTitle(), CollectionsKt.emptyList(), null, CollectionsKt.emptyList(), new ActionBarItem());
            }
        };
        // The Single becomes an Observable that emits one ComponentFeed and completes, or signals
        // the request or mapping error.
        Observable observable = browseLanding.map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return BrowseLandingSource.applyMapper(function1, obj);
            }
        }).toObservable();
        return observable;
    }
}
