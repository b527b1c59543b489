/*
 * Converts raw card-feed, entity and search responses into the app's feed models. Each top-level
 * method takes one response, runs its card list through one shared title filter, and converts
 * metadata and page info the same way. Entity pages also get sort options, facets, filters and an
 * optional hero lead. Search pages put an optional result-count card and a suggestion card in
 * front of the cards. Null lists become empty lists, and null strings in filters and sorts become
 * empty strings.
 */
package unnamed;

import android.net.Uri;

import com.evtetec.api.unison.component.PlaceholderComponent;
import com.evtetec.api.unison.raw.Content;
import com.evtetec.api.unison.raw.Metadata;
import com.evtetec.api.unison.raw.SortOption;
import com.evtetec.api.unison.raw.Sorts;
import com.evtetec.api.unison.raw.componentfeed.Attributes;
import com.evtetec.api.unison.raw.componentfeed.Card;
import com.evtetec.api.unison.raw.componentfeed.CardFeedResponse;
import com.evtetec.api.unison.raw.componentfeed.PageInfo;
import com.evtetec.api.unison.raw.entity.EntityResponse;
import com.evtetec.api.unison.raw.search.Filter;
import com.evtetec.api.unison.raw.search.SearchResponse;
import com.evtetec.api.unison.raw.search.SuggestedTerm;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.sequences.SequencesKt;

public final class CardFeedMapper {
    /**
     * Gives the plural "showing results" text used by the search result card.
     */
    public final ResourceStrings cardMapper;
    /**
     * Gives the integer for the hero card's width-to-height ratio.
     */
    public final DeviceInput resources;

    public CardFeedMapper(final ResourceStrings cardMapper, final DeviceInput momentMapper) {
        super();
        cardMapper.getClass();
        momentMapper.getClass();
        this.cardMapper = cardMapper;
        this.resources = momentMapper;
    }

    /**
     * A card with null or blank primary text is dropped by toCards.
     */
    public static final boolean hasTitle(final Card feedItem) {
        feedItem.getClass();
        final String primaryText = feedItem.getPrimaryText();
        return !(primaryText == null || StringUtils.isBlank(primaryText));
    }

    public static final FeedLead.CardLead toCardItem(final Card feedItem) {
        feedItem.getClass();
        List flags;
        final Attributes attributes = feedItem.getAttributes();
        // Missing attributes or flags both fall back to an empty flag list.
        if (attributes == null || (flags = attributes.getFlags()) == null) {
            flags = CollectionsKt.emptyList();
        }
        return CardMappingKt.mapCardByType$default(feedItem, 0, flags, null, null, 13, null);
    }

    /**
     * A filter is kept only with non-blank text and a non-empty deeplink; text "News" with
     * deeplink "" is dropped.
     */
    public static final boolean isFilterComplete(final Filter filter) {
        filter.getClass();
        final String text = filter.getText();
        if (text != null && !StringUtils.isBlank(text)) {
            final CharSequence deeplink = filter.getDeeplink();
            if (deeplink != null) if (deeplink.length() != 0) return true;
        }
        return false;
    }

    public static final FilterOption toFilterPair(final Filter filter) {
        filter.getClass();
        final String text = filter.getText();
        final String deeplink = filter.getDeeplink();
        // After the filter check both fields are set, so the empty-string fallbacks only matter if
        // this is called directly.
        final FilterOption b = new FilterOption(text == null ? "" : text, deeplink != null ? deeplink : "");
        return b;
    }

    /**
     * Same rule as the entity filter check, applied to search filters.
     */
    public static final boolean isFilterValid(final Filter searchFilter) {
        searchFilter.getClass();
        final String text = searchFilter.getText();
        if (text != null && !StringUtils.isBlank(text)) {
            final CharSequence deeplink = searchFilter.getDeeplink();
            if (deeplink != null) if (deeplink.length() != 0) return true;
        }
        return false;
    }

    public static final FilterOption toDefaultFilterPair(final Filter searchFilter) {
        searchFilter.getClass();
        final String text = searchFilter.getText();
        final String deeplink = searchFilter.getDeeplink();
        final FilterOption b = new FilterOption(text == null ? "" : text, deeplink != null ? deeplink : "");
        return b;
    }

    /**
     * A sort option with null or blank text is dropped from the sort list.
     */
    public static final boolean hasSortLabel(final SortOption sortOption) {
        sortOption.getClass();
        final String text = sortOption.getText();
        return !(text == null || StringUtils.isBlank(text));
    }

    /**
     * Label and value come from the option, and the query name comes from the shared Sorts. Each
     * null becomes an empty string.
     */
    public static final PagingParams toSortOption(final Sorts sorts, final SortOption sortOption) {
        sortOption.getClass();
        final String text = sortOption.getText();
        final String label = text == null ? "" : text;
        final String queryName = sorts.getQueryName();
        final String query = queryName == null ? "" : queryName;
        final String value = sortOption.getValue();
        final PagingParams dgv = new PagingParams(label, value != null ? value : "", query);

        return dgv;
    }

    /**
     * Card feeds have no lead, so the first field is null; metadata and page info stay null when
     * absent.
     */
    public final BrowseLandingData toCardFeed(final CardFeedResponse cardFeedResponse) {
        cardFeedResponse.getClass();
        final List cards2 = this.toCards(cardFeedResponse.getCards());
        final Metadata metadata = cardFeedResponse.getMetadata();
        ArticleMetadata g = null;
        if (metadata != null) {
            g = TimeConverter.toArticleMetadata(metadata);
        }
        final BrowseLandingData v5 = new BrowseLandingData(null, cards2, g, this.toPageInfo(cardFeedResponse.getPageInfo()), cardFeedResponse.getReflection(), cardFeedResponse.getTitle());

        return v5;
    }

    public final LoadResult toEntity(final EntityResponse entityResponse) {
        entityResponse.getClass();
        final List sortOptions = this.toSortOptions(entityResponse.getSorts());
        final List facetItems = FacetConverter.toFilters(entityResponse.getFacets());
        PagingParams defaultSort = null;
        // Picks the first option whose key equals the selected value. When sorts is null the
        // option list is empty, so the loop never runs and the default stays null.
        for (final Object next : sortOptions) {
            final PagingParams dgv = (PagingParams) next;
            final Sorts sorts = entityResponse.getSorts();
            if (ObjectEquality.areEqual(sorts != null ? sorts.getSelectedValue() : null, dgv.getKey())) {
                defaultSort = dgv;
                break;
            }
        }
        // Filters, when present, take precedence over sort options and facets.
        final LoadMeta loadMeta = this.toPageState(entityResponse
                .getFilters(), sortOptions, facetItems);
        final Card lead = entityResponse.getLead();
        final String t2 = lead != null ? lead.getId() : null;
        // A missing lead or lead id gives an empty id string.
        final String s2 = t2 == null ? "" : t2;
        final FeedLead componentOverride = this.toCardComponent(entityResponse.getLead());
        final List cards2 = this.toCards(entityResponse.getCards());
        final Metadata metadata = entityResponse.getMetadata();
        ArticleMetadata g = null;
        if (metadata != null) {
            g = TimeConverter.toArticleMetadata(metadata);
        }
        final PageInfo pageInfo = entityResponse.getPageInfo();
        final FlaggedValue pageInfo2 = this.toPageInfo(pageInfo);
        final String reflection = entityResponse.getReflection();
        final String title = entityResponse.getTitle();
        final LoadResult loadResult = new LoadResult(s2, componentOverride, cards2, g, pageInfo2, reflection, title, loadMeta, defaultSort);

        return loadResult;
    }

    /**
     * Page info is converted first because the result-count card needs its total count.
     */
    public final SearchData toSearchResult(final SearchResponse searchResponse) {
        searchResponse.getClass();
        final String reflection = searchResponse.getReflection();
        final String title = searchResponse.getTitle();
        final FlaggedValue pageInfo = this.toPageInfo(searchResponse.getPageInfo());
        final FeedLead searchResultCard = this.toSearchResultCard(searchResponse, pageInfo);
        final FeedLead suggestionCard = this.toSuggestionCard(searchResponse.getSuggestedTerm());
        final List cards2 = this.toCards(searchResponse.getCards());
        final List searchFilters = this.toSearchFilters(searchResponse.getFilters());
        return new SearchData(this.combineComponents(searchResultCard, suggestionCard, cards2), title, reflection, searchFilters, pageInfo, searchResponse.getRequestedSearchTerm(), searchResponse.getActualSearchTerm(), searchResponse.getAutoCorrect());
    }

    /**
     * The image ratio comes from the card's aspect-ratio attribute, with the fallback ratio if it
     * is missing or cannot be parsed. The second ratio is i:1, e.g. 2 gives 2:1.
     */
    public final AdaptiveCardModel.GroupItem.RegularCard toHeroCard(Card feedItem, int i) {
        final Attributes attributes = feedItem.getAttributes();
        final String aspectRatio = attributes != null ? attributes.getAspectRatio() : null;
        AspectRatio ratio = ValueParsers.parseAspectRatio(aspectRatio == null ? "" : aspectRatio);
        if (ratio == null) {
            ratio = AspectRatio.FallbackRatio.INSTANCE;
        }
        final AdaptiveCardModel.GroupItem.RegularCard a2 = CardMappingKt.toRegularCard$default(feedItem, 0, new DisplayStyle(ratio, AspectRatio.Ratio.of(i, 1)), null, null, null, 13, null);

        return a2;
    }

    /**
     * Only cards of type "regular" become a hero lead; every other type gives null.
     */
    public final FeedLead toBrowseHeroCard(Card feedItem) {
        final String type = feedItem.getType();
        if (ObjectEquality.areEqual(type, "regular")) {
            final int width = this.resources.getInteger(IntegerIds.browse_hero_width_aspect_ratio);
            final AdaptiveCardModel.GroupItem.RegularCard heroCard = this.toHeroCard(feedItem, width);
            final Attributes attributes = feedItem.getAttributes();
            String layout;
            ModuleType m;
            // A missing layout or one ModuleType does not know falls back to IMMERSIVE.
            if (attributes == null || (layout = attributes.getLayout()) == null || (m = ModuleType.Companion.fromValue(layout)) == null) {
                m = ModuleType.IMMERSIVE;
            }
            final Content content = feedItem.getContent();
            ComponentContent b;
            if (content == null || (b = ComponentMapper.componentContent(content)) == null) {
                // Without mappable content the lead gets a placeholder key whose id string is the
                // hash code of the error-types instance.
                b = new ComponentContent.CacheKeyPair(PlaceholderComponent.class, String.valueOf(ErrorTypes.INSTANCE.hashCode()));
            }
            final FeedLead.CardLead carb = new FeedLead.CardLead(heroCard, m, b, MapsKt.emptyMap(), MapsKt.emptyMap());

            return carb;
        }
        return null;
    }

    /**
     * Order is fixed: the result card, then the suggestion card, then the cards; a null card list
     * adds nothing.
     */
    public final List combineComponents(FeedLead searchResultCard, FeedLead searchSuggestionCard, List suggestions) {
        return SequencesKt.toList(SequencesKt.plus(SequencesKt.plus(SequenceUtils2.asSingleSequence(searchResultCard), SequenceUtils2.asSingleSequence(searchSuggestionCard)), CollectionsKt.asSequence((Iterable) (suggestions == null ? CollectionsKt.emptyList() : suggestions))));
    }

    public final List toCards(List feedItems) {
        List cardItems = null;
        if (feedItems != null) {
            // Cards are filtered by title first, and any card whose mapping returns null is left
            // out as well.
            cardItems = SequencesKt.toList(SequencesKt.mapNotNull(
                    SequencesKt.filter(CollectionsKt.asSequence((Iterable) feedItems), item -> hasTitle((Card) item)),
                    item -> toCardItem((Card) item)));
        }
        return cardItems == null ? CollectionsKt.emptyList() : cardItems;
    }

    public final LoadMeta toPageState(List filters, List list2, List list3) {
        if (filters != null) {
            final LoadMeta p = this.toFilters(filters);

            return p;
        }
        return new LoadMeta.SortAndFacets(list2, list3);
    }

    public final LoadMeta.Filters toFilters(List filters) {
        List z0 = null;
        if (filters != null) {
            z0 = SequencesKt.toList(SequencesKt.map(
                    SequencesKt.filter(CollectionsKt.asSequence((Iterable) filters), filter -> isFilterComplete((Filter) filter)),
                    filter -> toFilterPair((Filter) filter)));
        }
        final List list = z0 == null ? CollectionsKt.emptyList() : z0;
        final LoadMeta.Filters b = new LoadMeta.Filters(list);

        return b;
    }

    /**
     * A missing lead or one with blank primary text gives no hero; otherwise the type rule of
     * toBrowseHeroCard still applies.
     */
    public final FeedLead toCardComponent(Card feedItem) {
        String text;
        if (feedItem != null) {
            text = feedItem.getPrimaryText();
        } else {
            text = null;
        }
        if (text != null && !StringUtils.isBlank(text)) {
            return this.toBrowseHeroCard(feedItem);
        }
        return null;
    }

    public final FlaggedValue toPageInfo(PageInfo pageInfo) {
        FlaggedValue dij = null;
        if (pageInfo != null) {
            // Copies cursors, page flags and totals field by field; a null page info gives null.
            dij = new FlaggedValue(pageInfo.getEndCursor(), pageInfo.getHasNextPage(), pageInfo.getHasPreviousPage(), pageInfo.getStartCursor(), pageInfo.getTotalCount(), pageInfo.getTotalPages());
        }
        return dij;
    }

    public final List toSearchFilters(List filters) {
        List z0 = null;
        if (filters != null) {
            z0 = SequencesKt.toList(SequencesKt.map(
                    SequencesKt.filter(CollectionsKt.asSequence((Iterable) filters), filter -> isFilterValid((Filter) filter)),
                    filter -> toDefaultFilterPair((Filter) filter)));
        }
        return z0 == null ? CollectionsKt.emptyList() : z0;
    }

    public final FeedLead toSearchResultCard(SearchResponse searchResponse, FlaggedValue flaggedValue) {
        final String s = "q";
        String actualSearchTerm = searchResponse.getActualSearchTerm();
        if (actualSearchTerm == null) {
            final String reflection = searchResponse.getReflection();
            if (reflection != null) {
                // Without an actual search term, the "q" query parameter of the reflection URI is
                // used; e.g. "/search?q=cats" gives "cats".
                actualSearchTerm = Uri.parse(reflection).getQueryParameter(s);
            } else {
                actualSearchTerm = null;
            }
        }
        Integer total = null;
        if (flaggedValue != null) {
            total = flaggedValue.getTotalCount();
        }
        // The card is built only with a non-blank term and a known total count.
        if (actualSearchTerm != null && !StringUtils.isBlank(actualSearchTerm) && total != null) {
            // The total is passed twice: once to choose the plural form and once as a format
            // argument beside the term.
            final String resultsText = this.cardMapper.getQuantityString2(R.plurals.showing_results_card, total, total, actualSearchTerm);
            final String s2 = ContentType2.SEARCH_RESULT.getType();
            final SearchCardModel searchResultCardModel = new SearchCardModel("searchResultId", resultsText, s2, actualSearchTerm);
            return SearchCards.toComponentData(searchResultCardModel);
        }
        return null;
    }

    public final List toSortOptions(Sorts sorts) {
        List verticals;
        List z0 = null;
        if (sorts != null && (verticals = sorts.getVerticals()) != null) {
            z0 = SequencesKt.toList(SequencesKt.map(
                    SequencesKt.filter(CollectionsKt.asSequence((Iterable) verticals), option -> hasSortLabel((SortOption) option)),
                    option -> toSortOption(sorts, (SortOption) option)));
        }
        return z0 == null ? CollectionsKt.emptyList() : z0;
    }

    public final FeedLead toSuggestionCard(SuggestedTerm suggestedTerm) {
        if (suggestedTerm != null) {
            final String _null = "";
            final String label = suggestedTerm.getLabel();
            final String labelText = label == null ? _null : label;
            final String s5 = suggestedTerm.getTerm();
            // Text is label, a space, then term, e.g. "Did you mean" and "cats" give "Did you mean
            // cats". With both null it is a single space.
            final String text = labelText + " " + (s5 == null ? _null : s5);
            final String s6 = suggestedTerm.getTerm();
            final String term = s6 != null ? s6 : _null;
            final String s7 = ContentType2.SEARCH_SUGGESTION.getType();
            final SearchCardModel searchSuggestionCardModel = new SearchCardModel("searchSuggestionId", text, s7, term);
            return SearchCards.toComponentData(searchSuggestionCardModel);
        }
        else return null;
    }
}
