/*
 * Typed, null-tolerant readers for the named entries of adaptive card data.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Most getters here look up one key in the card's elements map and return the value only if it has
 * the expected type. A missing key and a value of another type both yield null. A null card throws
 * NullPointerException from getClass(). getRecommendationId reads the context map instead, and
 * getFilteredItems reads the actions.
 */
public abstract class ElementAccessors {
    public static final Icon2 getContentStateBadge(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        // A badge stored under this key that is not an Icon2 is treated the same as an absent one.
        Object obj = cardData.getElements().get("contentStateBadge");
        if (obj instanceof Icon2) {
            return (Icon2) obj;
        }
        return null;
    }

    public static final DateModel getModifiedDate(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("modifiedDate");
        if (obj instanceof DateModel) {
            return (DateModel) obj;
        }
        return null;
    }

    public static final Icon2 getJalviVikLogo(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("jalviVikLogo");
        if (obj instanceof Icon2) {
            return (Icon2) obj;
        }
        return null;
    }

    public static final FlowModel getExternalActions(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("externalActions");
        if (obj instanceof FlowModel) {
            return (FlowModel) obj;
        }
        return null;
    }

    public static final Icon2 getLiveBadge(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("liveBadge");
        if (obj instanceof Icon2) {
            return (Icon2) obj;
        }
        return null;
    }

    public static final LabelModel getLocation(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("location");
        if (obj instanceof LabelModel) {
            return (LabelModel) obj;
        }
        return null;
    }

    public static final List getFilteredItems(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        // Keeps only the card's actions (ComponentAction.Action), in their original order; the list is empty when none match.
        Iterable iterable = (Iterable) cardData.getActions();
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (obj instanceof ComponentAction.Action) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public static final CardButton2 getPrimaryAction(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("primaryAction");
        if (obj instanceof CardButton2) {
            return (CardButton2) obj;
        }
        return null;
    }

    public static final LabelModel getPrimaryText(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("primaryText");
        if (obj instanceof LabelModel) {
            return (LabelModel) obj;
        }
        return null;
    }

    /**
     * Reads from the context map, not the elements map, and stringifies whatever is stored there.
     * For example, an Integer 42 gives "42", while a null value, "" or "   " gives null.
     */
    public static final String getRecommendationId(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getContext().get("recommendationId");
        String text = obj != null ? obj.toString() : null;
        // Blank text is folded into null, so callers only need one absence check.
        if (text != null && !StringUtils.isBlank(text)) {
            return text;
        }
        return null;
    }

    public static final LabelModel getSecondaryText(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("secondaryText");
        if (obj instanceof LabelModel) {
            return (LabelModel) obj;
        }
        return null;
    }

    public static final ImageModel getThumbnail(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("thumbnail");
        if (obj instanceof ImageModel) {
            return (ImageModel) obj;
        }
        return null;
    }

    public static final LabelModel getTopic(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("topic");
        if (obj instanceof LabelModel) {
            return (LabelModel) obj;
        }
        return null;
    }

    public static final VideoPlaybackModel getVideo(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("video");
        if (obj instanceof VideoPlaybackModel) {
            return (VideoPlaybackModel) obj;
        }
        return null;
    }

    /**
     * Returns the value only when it is a DurationBadge; getVideoLengthBadge reads the same key
     * expecting an Icon2.
     */
    public static final DurationBadge getVideoLength(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("videoLength");
        if (obj instanceof DurationBadge) {
            return (DurationBadge) obj;
        }
        return null;
    }

    /**
     * Shares the videoLength key with getVideoLength, so a DurationBadge stored there gives null
     * here unless it is also an Icon2.
     */
    public static final Icon2 getVideoLengthBadge(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("videoLength");
        if (obj instanceof Icon2) {
            return (Icon2) obj;
        }
        return null;
    }
}
