/*
 * Builds analytics key strings and key/value pair sequences from event contexts, card items and
 * content references. analyticsKey takes the first lifecycle marker and the first card item in a
 * context and joins a title and a keyword into a lowercase key. When both are missing, it falls
 * back to a page name taken from the card's cache key. typeLabel maps a content class to a label
 * and is shared by pageName, contentParams and resolveLabel. firstKeyword reads article metadata
 * through extractPayload, which unwraps a loaded layout's header step by step. Every method is
 * static and keeps no state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.evtetec.api.unison.entity.topic.Topic;
import com.evtetec.api.unison.raw.Taxonomy;

public abstract class AnalyticsHelper {
    @NotNull
    public static final String analyticsKey(@NotNull EventContext2 context) {
        // Stays null unless a branch below assigns it, which makes the method return "na".
        String pageType = null;
        // Walks the context as a sequence and keeps the first CardItem, or null if there is none.
        Sequence cardItemSequence = SequencesKt.filter(CollectionsKt.asSequence(context), IsContentFilter.INSTANCE);
        CardItem cardItem = (CardItem) SequencesKt.firstOrNull(cardItemSequence);
        Sequence sequence = SequencesKt.filter(CollectionsKt.asSequence(context), IsArticleFilter.INSTANCE);
        // A LifecycleMarker's title takes priority; the card's title is used only when there is no
        // marker or its title is null.
        LifecycleMarker lifecycleMaker = (LifecycleMarker) SequencesKt.firstOrNull(sequence);
        String pageTitle = lifecycleMaker != null ? TitleSource.titleOf(lifecycleMaker) : null;
        if (pageTitle == null && cardItem != null) {
            pageTitle = TitleSource.titleOf(cardItem);
        }
        // extractKeyword filters for CardItem too, so the keyword comes from the same first card
        // found above.
        String keyword = extractKeyword(context);
        boolean nullOrEmptyPageTitle = pageTitle == null || pageTitle.length() == 0;
        boolean nullOrEmptyKeyword = keyword == null || keyword.length() == 0;
        // Worked cases: title "Home" with keyword "Sports" gives "home:sports"; title "Home" with
        // an empty keyword gives "home"; an empty title with keyword "Sports" gives "sports".
        if (nullOrEmptyPageTitle || nullOrEmptyKeyword) {
            if (!nullOrEmptyPageTitle) {
                pageType = pageTitle;
            } else if (!nullOrEmptyKeyword) { // page title is null/empty
                pageType = keyword;
            } else if (cardItem != null) {
                String str = null;
                ComponentContent.CacheKeyPair pair = cardItem.getCacheKey();
                if (pair != null) {
                    str = pageName(pair);
                }
                pageType = str;
            }
        } else {
            pageType = pageTitle + ":" + keyword;
        }
        String str = null;
        if (pageType != null) {
            // A fixed locale keeps the lowercasing the same on every device, whatever its default
            // locale.
            Locale locale = Locale.ENGLISH;
            str = pageType.toLowerCase(locale);
        }
        return str == null ? "na" : str;
    }

    @NotNull
    public static final Sequence contentParamsOrEmpty(@Nullable CardItem item) {
        Sequence sequence;
        Sequence result;
        sequence = null;
        ComponentContent.CacheKeyPair pair;
        // Returns an empty sequence, never null, when the item or its cache key is null.
        if (item != null && (pair = item.getCacheKey()) != null) {
            sequence = contentParams(pair);
        }
        result = sequence == null ? SequencesKt.emptySequence() : sequence;
        return result;
    }

    @NotNull
    public static final Sequence contentParams(@NotNull ComponentContent.CacheKeyPair contentRef) {
        // page_name and content_type both carry the same label, for example "article" for an
        // Article2 reference.
        final String pn = pageName(contentRef);
        Sequence sequence = SequencesKt.sequenceOf(
                PairFactory.of("page_name", pn),
                PairFactory.of("content_id", contentRef.getId()),
                PairFactory.of("content_type", pn)
        );
        return sequence;
    }

    @NotNull
    public static final String pageName(@NotNull ComponentContent.CacheKeyPair contentRef) {
        return typeLabel(contentRef.getContentClass());
    }

    @NotNull
    public static final String typeName(@NotNull ContentValue contentValue) {
        String ret;
        // A Content value holds a class that is mapped through resolveLabel; a Custom value
        // supplies its label string directly.
        if (contentValue instanceof ContentValue.Content) {
            ret = resolveLabel(((ContentValue.Content) contentValue).getValue());
        } else if (contentValue instanceof ContentValue.Custom) {
            ret = ((ContentValue.Custom) contentValue).getValue();
        } else {
            // Any subtype other than Content or Custom is handed to Unreachable.fail.
            Unreachable.fail();
            ret = null;
        }
        return ret;
    }

    @NotNull
    public static final String joinKey(@NotNull final String swid, @NotNull final String fid, @NotNull final String context) {
        // Uses ":" as the separator, with no prefix or postfix and a limit of -1, so nothing is
        // truncated. For example, "a", "b" and "c" give "a:b:c".
        String joined = CollectionsKt.joinToString(CollectionsKt.listOf(swid, fid, context), ":", "", "", -1, "...", null);
        return joined;
    }

    @NotNull
    public static final Sequence keywordParams(@NotNull CardItem item) {
        String keyword;
        EntityLayoutViewState layout = item.getLayout();
        // With no layout the keyword is "", so the result always holds exactly one "keyword" pair.
        keyword = "";
        if (layout != null) {
            keyword = firstKeyword(layout);
        }
        Pair pair = PairFactory.of("keyword", keyword);
        Sequence thisContentParam = SequencesKt.sequenceOf(pair);
        return thisContentParam;
    }

    @Nullable
    public static final String extractKeyword(@NotNull EventContext2 context) {
        Sequence cardItemSequence = SequencesKt.filter(CollectionsKt.asSequence(context), IsContentRefFilter.INSTANCE);
        CardItem cardItem = (CardItem) SequencesKt.firstOrNull(cardItemSequence);
        return cardItem != null ? cardItem.getKeyword() : null;
    }

    @NotNull
    public static final String firstKeyword(@NotNull EntityLayoutViewState $this$firstKeyword) {
        String newKeyword;
        // Returns "" when the metadata, its taxonomy list or every title is null.
        ArticleMetadata metadata = extractPayload($this$firstKeyword);
        newKeyword = null;
        Taxonomy item = null;
        if (metadata != null) {
            List taxonomyItems = metadata.getTaxonomy();
            if (taxonomyItems != null) {
                Iterator<Taxonomy> iterator = taxonomyItems.iterator();
                // Stops at the first taxonomy entry with a non-null title and skips earlier
                // entries whose title is null.
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Taxonomy next = iterator.next();
                    if (next.getTitle() != null) {
                        item = next;
                        break;
                    }
                }
                if (item != null) {
                    newKeyword = item.getTitle();
                }
            }
        }
        // fall back to an empty string
        return newKeyword == null ? "" : newKeyword;
    }

    @Nullable
    public static final ArticleMetadata extractPayload(@NotNull EntityLayoutViewState $this$extractPayload) {
        Article2 article;
        ArticleMetadata ret;
        // Each step is null-tolerant. The state must be Loaded, the header detail a ContentHolder,
        // the content a VideoContent and its value an Article2; if any step fails, the result is
        // null.
        EntityLayoutViewState.LoadState.Loaded loaded = (EntityLayoutViewState.LoadState.Loaded) CastUtil.safeCast(
                $this$extractPayload.getState(),
                ClassRefs.kotlinClass(EntityLayoutViewState.LoadState.Loaded.class));
        FeedLead header = loaded != null ? loaded.getHeader() : null;
        AdaptiveCardModel detailModel = header != null ? header.detail() : null;
        ComponentContent.ContentHolder contentHolder = (ComponentContent.ContentHolder) CastUtil.safeCast(detailModel, ClassRefs.kotlinClass(ComponentContent.ContentHolder.class));
        ComponentContent content = contentHolder != null ? contentHolder.getContent() : null;
        ComponentContent.VideoContent videoContent = content instanceof ComponentContent.VideoContent ? (ComponentContent.VideoContent) content : null;
        Object contentItem = videoContent != null ? videoContent.getValue() : null;
        article = contentItem instanceof Article2 ? (Article2) contentItem : null;
        ret = article != null ? article.getMetadata() : null;
        return ret;
    }

    @NotNull
    public static final List extractIds(@NotNull IdHolder $this$extractIds) {
        final Iterable items = (Iterable) $this$extractIds.getItems();
        // Sizes the list to the collection's size, or to 10 when the items are not a Collection.
        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (IdItem item : (Iterable<IdItem>) items) {
            // String.valueOf turns a null id into the text "null" rather than failing.
            ids.add(String.valueOf(item.getId()));
        }
        return ids;
    }

    public static final String typeLabel(Class<?> type) {
        // Compares exact classes, so a subclass of a listed type falls through to "unknown". Both
        // Topic and InterestTag.Topic map to "topic", and both InterestTag and InterestTag.Generic
        // map to "interest".
        String selected = "unknown";
        if (ObjectEquality.areEqual(type, Video2.class)) {
            selected = "video";
        } else if (ObjectEquality.areEqual(type, Article2.class)) {
            selected = "article";
        } else if (ObjectEquality.areEqual(type, Topic.class)) {
            selected = "topic";
        } else if (ObjectEquality.areEqual(type, Podcast2.class)) {
            selected = "podcast";
        } else if (ObjectEquality.areEqual(type, BlogSummary.class)) {
            selected = "blog";
        } else if (ObjectEquality.areEqual(type, InterestTag.Location.class)) {
            selected = "location";
        } else if (ObjectEquality.areEqual(type, InterestTag.Topic.class)) {
            selected = "topic";
        } else if (ObjectEquality.areEqual(type, InterestTag.Generic.class)) {
            selected = "interest";
        } else if (ObjectEquality.areEqual(type, InterestTag.LiveActivity.class)) {
            selected = "live activity";
        } else if (ObjectEquality.areEqual(type, InterestTag.Election.class)) {
            selected = "election";
        } else if (ObjectEquality.areEqual(type, InterestTag.class)) {
            selected = "interest";
        } else if (ObjectEquality.areEqual(type, AbstractBaseItem.class)) {
            selected = "live";
        } else if (ObjectEquality.areEqual(type, AbstractPhotoSource.class)) {
            selected = "verts";
        }
        return selected;
    }

    public static final String resolveLabel(Class<?> type) {
        // Classes that do not implement Identifiable get "unknown" without going through
        // typeLabel.
        return Identifiable.class.isAssignableFrom(type) ? typeLabel(type) : "unknown";
    }
}
