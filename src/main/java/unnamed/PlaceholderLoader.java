/*
 * Fetches and maps the content behind placeholder entries of a feed. loadPlaceholders picks a
 * pipeline by lead type. Card leads whose detail is a GroupPlaceholder, and standard leads whose
 * detail is a Placeholder2 with a URL source, each get a params map from the overrides supplier,
 * fetch through fetchPlaceholder and map the response into a new FeedLead. fetchPlaceholder also
 * hands the response's associated data to associatedStore. Leads without a placeholder detail
 * yield an empty Maybe.
 */
package unnamed;

import com.evtetec.api.unison.component.ComponentFeedApi;
import com.evtetec.api.unison.component.PlaceholderComponentFeedResponse;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PlaceholderLoader {

    /**
     * The invoke helpers call a Function1 and cast its result to the type each pipeline stage
     * expects.
     */
    public static SingleSource invokeCardFlatMap(Function1 function, Object o) {
        return (SingleSource) function.invoke(o);
    }

    public static Single emptyOverrides() {
        return Single.just(MapUtils2.emptyMap());
    }

    public static SingleSource loadSectionPlaceholder(AdaptiveCardModel.Element2.Placeholder2.Source source, ComponentFeedApi api, CompletableRegistry associatedStore, Map params) {
        return fetchPlaceholder(((AdaptiveCardModel.Element2.Placeholder2.Source.UrlSource) source).getUrl(), api, associatedStore, params);
    }

    /**
     * Any error in the card pipeline is replaced by a summary model of the same card, so a failed
     * fetch still yields a lead; the error itself is not inspected.
     */
    public static FeedLead onCardLoadError(FeedLead.CardLead cardLead, Throwable error) {
        return CardMappingKt.toGroupSummaryModel(cardLead);
    }

    public static FeedLead mapSectionResponse(AdaptiveCardModel.Element2.Placeholder2 placeholder, PlaceholderComponentFeedResponse response) {
        return FeedComponentMapper.mapPlaceholderComponents(placeholder, response);
    }

    public static SingleSource loadCardPlaceholder(FeedLead.CardLead cardLead, ComponentFeedApi api, CompletableRegistry associatedStore, Map params) {
        return fetchPlaceholder(((AdaptiveCardModel.GroupItem.GroupPlaceholder) cardLead.getDetail()).getUrl(), api, associatedStore, params);
    }

    public static FeedLead invokeSectionMap(Function1 function, Object o) {
        return (FeedLead) function.invoke(o);
    }

    public static FeedLead invokeCardMap(Function1 function, Object o) {
        return (FeedLead) function.invoke(o);
    }

    public static SingleSource invokeSectionFlatMap(Function1 function, Object o) {
        return (SingleSource) function.invoke(o);
    }

    public static FeedLead mapCardResponse(FeedLead.CardLead cardLead, boolean interestEnabled, PlaceholderComponentFeedResponse response) {
        // The interest flag is true only when interestEnabled is true and the placeholder's tags
        // contain style:interestModule. For example, interestEnabled true with tags
        // [style:interestModule] passes true, and with other tags passes false.
        return FeedComponentMapper.mapFeedComponents(cardLead, response, interestEnabled && ((AdaptiveCardModel.GroupItem.GroupPlaceholder) cardLead.getDetail()).getTags().contains("style:interestModule"));
    }

    public static Completable storeAssociated(CompletableRegistry associatedStore, PlaceholderComponentFeedResponse response) {
        return associatedStore.mergeHandlers(response.getAssociated());
    }

    public static final String joinParam(List list) {
        return joinOrNull(list);
    }

    public static final Single loadCardLead(FeedLead.CardLead cardLead, ComponentFeedApi api, CompletableRegistry associatedStore, boolean interestEnabled, Function0 overrides) {
        // overrides is invoked once per call, and the map its Single emits is passed with the URL
        // to placeholderContent.
        Single single = (Single) overrides.invoke();
        Function1 load = params -> loadCardPlaceholder(cardLead, api, associatedStore, (Map) params);
        Single loaded = single.flatMap(params -> invokeCardFlatMap(load, params));
        Function1 mapper = response -> mapCardResponse(cardLead, interestEnabled, (PlaceholderComponentFeedResponse) response);
        return loaded.map(response -> invokeCardMap(mapper, response)).onErrorReturn(error -> onCardLoadError(cardLead, (Throwable) error));
    }

    public static final Maybe loadSectionLead(AdaptiveCardModel.Element2.Placeholder2 placeholder, ComponentFeedApi api, CompletableRegistry associatedStore, Function0 overrides) {
        AdaptiveCardModel.Element2.Placeholder2.Source source = placeholder.getSource();
        if (source instanceof AdaptiveCardModel.Element2.Placeholder2.Source.UrlSource) {
            Single single = (Single) overrides.invoke();
            Function1 load = params -> loadSectionPlaceholder(source, api, associatedStore, (Map) params);
            Single loaded = single.flatMap(params -> invokeSectionFlatMap(load, params));
            Function1 mapper = response -> mapSectionResponse(placeholder, (PlaceholderComponentFeedResponse) response);
            // Unlike the card pipeline, this one has no onErrorReturn, so a fetch or mapping error
            // reaches the Maybe's subscriber as an error.
            return loaded.map(response -> invokeSectionMap(mapper, response)).toMaybe();
        }
        // A placeholder whose source is not a URL source produces nothing.
        return Maybe.empty();
    }

    public static final Maybe loadPlaceholders(FeedLead feedLead, ComponentFeedApi api, CompletableRegistry associatedStore, boolean interestEnabled, Function0 overrides) {
        if (feedLead instanceof FeedLead.CardLead) {
            FeedLead.CardLead cardLead = (FeedLead.CardLead) feedLead;
            Maybe maybe;
            if (cardLead.getDetail() instanceof AdaptiveCardModel.GroupItem.GroupPlaceholder) {
                maybe = loadCardLead(cardLead, api, associatedStore, interestEnabled, overrides).toMaybe();
            } else {
                maybe = Maybe.empty();
            }
            return maybe;
        }
        if (feedLead instanceof FeedLead.StandardLead) {
            FeedLead.StandardLead sectionLead = (FeedLead.StandardLead) feedLead;
            if (sectionLead.getDetail() instanceof AdaptiveCardModel.Element2.Placeholder2) {
                AdaptiveCardModel.Element2 section = sectionLead.getDetail();
                return loadSectionLead((AdaptiveCardModel.Element2.Placeholder2) section, api, associatedStore, overrides);
            }
            return Maybe.empty();
        }
        // Any FeedLead subtype other than CardLead or StandardLead is handed to
        // Unreachable.noBranchMatched.
        Unreachable.noBranchMatched();
        return null;
    }

    public static Maybe loadPlaceholders$default(FeedLead feedLead, ComponentFeedApi api, CompletableRegistry associatedStore, boolean interestEnabled, Function0 overrides, int mask, Object marker) {
        // When bit 0x10 of mask is set, the overrides argument is replaced by emptyOverrides, so
        // the params map is empty. For example, mask 0x10 ignores the overrides passed in, while
        // mask 0 uses them.
        return loadPlaceholders(feedLead, api, associatedStore, interestEnabled, (mask & 0x10) != 0 ? PlaceholderLoader::emptyOverrides : overrides);
    }

    public static final Single fetchPlaceholder(String url, ComponentFeedApi api, CompletableRegistry associatedStore, Map params) {
        // Passes the API response to SingleFlatMaps.flatMapSingle with storeAssociated, which
        // gives response.getAssociated() to associatedStore.mergeHandlers.
        return SingleFlatMaps.flatMapSingle(api.placeholderContent(url, params), response -> storeAssociated(associatedStore, (PlaceholderComponentFeedResponse) response));
    }

    public static final String joinOrNull(List list) {
        // list must not be null, and an empty list becomes null instead of an empty string. For
        // example, [a, b] joins to a,b with no prefix, suffix or length limit, and [] returns
        // null.
        if (((Collection) list).isEmpty()) {
            list = null;
        }
        if (list != null) {
            return CollectionsKt.joinToString((Iterable) list, ",", "", "", -1, "...", null);
        }
        return null;
    }
}
