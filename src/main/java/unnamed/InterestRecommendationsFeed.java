/*
 * Turns a placeholder card into a stream of feed data that fetches again each time the interests
 * source emits. invoke switch-maps every interests emission onto fetchFeedSingle. fetchFeedSingle
 * downloads the component feed from the placeholder's URL, passes the response's associated data
 * to the feed cache through mergeHandlers, and maps the components for the card. The result is
 * wrapped in a single-entry FeedData.Loaded keyed by the Recommendations class and a fixed id.
 */
package unnamed;

import com.evtetec.api.unison.component.ComponentFeedApi;
import com.evtetec.api.unison.component.PlaceholderComponentFeedResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

public final class InterestRecommendationsFeed implements FeedScrollState {
    public final ComponentFeedApi feedApi;
    public final CompletableRegistry feedCache;
    public final ObservableProvider interestsSource;

    public InterestRecommendationsFeed(ComponentFeedApi feedApi, CompletableRegistry feedCache, ObservableProvider interestsSource) {
        if (feedApi == null) throw new NullPointerException("feedApi");
        if (feedCache == null) throw new NullPointerException("feedCache");
        if (interestsSource == null) throw new NullPointerException("interestsSource");
        this.feedApi = feedApi;
        this.feedCache = feedCache;
        this.interestsSource = interestsSource;
    }

    /**
     * Returns an observable that fetches the recommendations again each time the interests source emits.
     */
    @Override
    public Observable invoke(final Lead.CardLead state) {
        if (state == null) throw new NullPointerException("state");
        Observable interests = interestsSource.observe();
        final Function1<Interests, SingleSource> fetchOnChange = new Function1<Interests, SingleSource>() {
            public SingleSource invoke(Interests selection) {
                if (selection == null) throw new NullPointerException("interests");
                // The emitted interests value is only checked for null; it acts as a trigger, and
                // the fetch depends only on state.
                Single feedSingle = InterestRecommendationsFeed.this.fetchFeedSingle(state);
                final Function1<Lead.StandardLead, FeedData.Loaded> resultMapper = new Function1<Lead.StandardLead, FeedData.Loaded>() {
                    public FeedData.Loaded invoke(Lead.StandardLead components) {
                        if (components == null) throw new NullPointerException("components");
                        // The map always has exactly one entry, under the same class and id, so
                        // each result replaces the previous recommendations instead of adding to
                        // them.
                        return new FeedData.Loaded(Maps.mapOf(PairFactory.create(
                            new ComponentContent.CacheKeyPair(
                                FeedKey.Recommendations.class,
                                "InterestBasedRecommendationsId"
                            ),
                            new LeadItem(components)
                        )));
                    }
                };
                return feedSingle.map(given -> resultMapper.invoke((Lead.StandardLead) given));
            }
        };
        // switchMapSingle disposes the earlier fetch when new interests arrive, so only results
        // from the latest fetch are emitted.
        return interests.switchMapSingle(given -> fetchOnChange.invoke((Interests) given));
    }

    /**
     * Returns the feed identifier for this feed source.
     */
    @Override
    public String feedId() {
        return "based-on-interests";
    }

    /**
     * Fetches the component feed for the given state, hands its associated data to the feed cache
     * and maps the components for the state.
     */
    public final Single fetchFeedSingle(final Lead.CardLead state) {
        // state.detail() must be a GroupPlaceholder; anything else throws ClassCastException when
        // the single is built.
        Single networkCall = ComponentFeedApi.getFeed(
            this.feedApi,
            ((GroupItem.Group.GroupPlaceholder) state.detail()).getUrl(),
            null,
            2,
            null
        );
        Single cached = SingleFlatMaps.flatMapSingle(
            networkCall,
            new Function1<PlaceholderComponentFeedResponse, Completable>() {
                public Completable invoke(PlaceholderComponentFeedResponse response) {
                    if (response == null) throw new NullPointerException("response");
                    // Hands the associated data to the cache. The next map reads the value of
                    // cached as the response itself.
                    return feedCache.mergeHandlers(response.getAssociated());
                }
            }
        );
        final Function1<PlaceholderComponentFeedResponse, Lead.StandardLead> mapper = new Function1<PlaceholderComponentFeedResponse, Lead.StandardLead>() {
            public Lead.StandardLead invoke(PlaceholderComponentFeedResponse result) {
                if (result == null) throw new NullPointerException("result");
                // Maps the response components for the same card state that supplied the URL.
                return FeedComponentMapper.map(state, result.getComponents(), null, 2, null);
            }
        };
        Single mapped = cached.map(given -> mapper.invoke((PlaceholderComponentFeedResponse) given));
        return mapped;
    }
}
