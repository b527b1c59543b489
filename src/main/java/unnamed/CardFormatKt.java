/*
 * Chooses the layout ModuleType for a feed card. determineCardFormat reads the card-format
 * attribute of the lead's detail, treating a missing one as "client". CLIENT is resolved from the
 * window width class, STACKED is refined by style tags through stackedFormat, and any other type
 * is returned unchanged. Every style check goes through hasTag, which looks for an exact tag
 * string in the model's tags and in an optional "additionalTags" list from its context.
 */
package unnamed;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class CardFormatKt {

    public static final boolean hasTag(AdaptiveCardModel adaptiveCardModel, String str) {
        List tags = adaptiveCardModel.getTags();
        Object obj = adaptiveCardModel.getContext().get("additionalTags");
        // A context value that is missing or is not a List counts as no additional tags.
        List stringList = obj instanceof List ? (List) obj : null;
        if (stringList != null) {
            Iterable iterable = (Iterable) stringList;
            // Additional tags are only used when every element is a String
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    if (!(iterator.next() instanceof String)) {
                        stringList = CollectionsKt.emptyList();
                        break;
                    }
                }
            }
        } else {
            stringList = CollectionsKt.emptyList();
        }
        // Searches tags first, then the additional tags, lazily, stopping at the first element
        // equal to str. The match is exact and case-sensitive String equality.
        return SequencesKt.contains(SequencesKt.flattenSequenceOfIterable((Sequence) SequencesKt.sequenceOf(new List[]{tags, stringList})), str);
    }

    /**
     * This check and the four after it null-check the lead (getClass throws NullPointerException
     * on null) and then run the matching style check on its detail model.
     */
    public static final boolean isCarousel(FeedLead feedLead) {
        feedLead.getClass();
        return isCarouselStyle(feedLead.detail());
    }

    public static final boolean isCarouselLive(FeedLead feedLead) {
        feedLead.getClass();
        return isCarouselLiveStyle(feedLead.detail());
    }

    public static final boolean isLivePlayerEpg(FeedLead feedLead) {
        feedLead.getClass();
        return isLivePlayerEpgStyle(feedLead.detail());
    }

    public static final boolean isShowsModule(FeedLead feedLead) {
        feedLead.getClass();
        return isShowsModuleStyle(feedLead.detail());
    }

    public static final boolean isStackedHero(FeedLead feedLead) {
        feedLead.getClass();
        return isStackedHeroStyle(feedLead.detail());
    }

    /**
     * The checks run in a fixed order, so a card with several style tags takes the first match.
     * For example, tags {style:carousel, style:stackedHero} give CAROUSEL_STACKED. Plain and live
     * carousel tags both give CAROUSEL_STACKED, and a card with none of the tags stays STACKED.
     */
    public static final ModuleType stackedFormat(FeedLead feedLead) {
        feedLead.getClass();
        ModuleType type;
        if (isLivePlayerEpg(feedLead)) {
            type = ModuleType.LIVE_PLAYER_EPG;
        } else if (isShowsModule(feedLead)) {
            type = ModuleType.SHOWS_MODULE;
        } else if (isCarousel(feedLead)) {
            type = ModuleType.CAROUSEL_STACKED;
        } else if (isCarouselLive(feedLead)) {
            type = ModuleType.CAROUSEL_STACKED;
        } else if (isStackedHero(feedLead)) {
            type = ModuleType.STACKED_HERO;
        } else {
            type = ModuleType.STACKED;
        }

        return type;
    }

    public static final ModuleType determineCardFormat(FeedLead feedLead, int windowWidth, Composer composer, int $changed) {
        feedLead.getClass();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1293091896, $changed, -1, "com.evtetec.cuento.compose.abcnews.components.providers.determineCardFormat (AbcAdaptiveCardStackProvider.kt:210)");
        }

        // The detail must be an AdaptiveCard2; any other type makes this cast throw
        // ClassCastException.
        String format = ((AdaptiveCardModel.Element2.AdaptiveCard2) feedLead.detail()).getAttributes().getCardFormat();
        // A null format becomes "client", so cards without the attribute fall back to the
        // width-based choice below.
        ModuleType module = ModuleType.Companion.fromValue(format == null ? "client" : format);

        ModuleType type;
        switch (module) {
            case CLIENT:
                type = formatForWindowWidth(windowWidth);
                break;
            case STACKED:
                type = stackedFormat(feedLead);
                break;
            default:
                type = module;
                break;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return type;
    }

    /**
     * Only the Compact width class gives INLINE; Medium, Expanded or any other value gives
     * STACKED.
     */
    public static final ModuleType formatForWindowWidth(int windowWidth) {
        if (WindowWidthSizeClass.equals_impl0(windowWidth, WindowWidthSizeClass.Companion.getCompact_Y0FxcvE())) {
            return ModuleType.INLINE;
        }
        return ModuleType.STACKED;
    }

    /**
     * Each style check tests for one exact tag. "style:carousel:live" is a separate string, so a
     * card tagged only as a live carousel fails isCarouselStyle.
     */
    public static final boolean isCarouselStyle(AdaptiveCardModel adaptiveCardModel) {
        adaptiveCardModel.getClass();
        return hasTag(adaptiveCardModel, "style:carousel");
    }

    public static final boolean isCarouselLiveStyle(AdaptiveCardModel adaptiveCardModel) {
        adaptiveCardModel.getClass();
        return hasTag(adaptiveCardModel, "style:carousel:live");
    }

    public static final boolean isLivePlayerEpgStyle(AdaptiveCardModel adaptiveCardModel) {
        adaptiveCardModel.getClass();
        return hasTag(adaptiveCardModel, "style:livePlayerEPG");
    }

    public static final boolean isShowsModuleStyle(AdaptiveCardModel adaptiveCardModel) {
        adaptiveCardModel.getClass();
        return hasTag(adaptiveCardModel, "style:showsModule");
    }

    public static final boolean isStackedHeroStyle(AdaptiveCardModel adaptiveCardModel) {
        adaptiveCardModel.getClass();
        return hasTag(adaptiveCardModel, "style:stackedHero");
    }

}
