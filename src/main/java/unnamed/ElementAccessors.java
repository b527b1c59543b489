package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed lookups into a card's element and context maps. Each returns null when the key is missing
 * or its value has another type, rather than throwing.
 */
public abstract class ElementAccessors {
    /**
     * getClass() is a null check: a null card throws NullPointerException before any lookup.
     */
    public static final IconSpec getContentStateBadge(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("contentStateBadge");
        if (obj instanceof IconSpec) {
            return (IconSpec) obj;
        }
        return null;
    }

    public static final DateElement getModifiedDate(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("modifiedDate");
        if (obj instanceof DateElement) {
            return (DateElement) obj;
        }
        return null;
    }

    public static final IconSpec getJalviVikLogo(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("jalviVikLogo");
        if (obj instanceof IconSpec) {
            return (IconSpec) obj;
        }
        return null;
    }

    public static final ExternalActionsElement getExternalActions(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("externalActions");
        if (obj instanceof ExternalActionsElement) {
            return (ExternalActionsElement) obj;
        }
        return null;
    }

    public static final IconSpec getLiveBadge(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("liveBadge");
        if (obj instanceof IconSpec) {
            return (IconSpec) obj;
        }
        return null;
    }

    public static final TextElement getLocation(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("location");
        if (obj instanceof TextElement) {
            return (TextElement) obj;
        }
        return null;
    }

    public static final List getFilteredItems(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        // Keeps only Menu2 actions, in their original order; the list is empty when none match.
        Iterable iterable = (Iterable) cardData.getActions();
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (obj instanceof MenuAction2.Menu2) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public static final ModuleInfo getPrimaryAction(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("primaryAction");
        if (obj instanceof ModuleInfo) {
            return (ModuleInfo) obj;
        }
        return null;
    }

    public static final TextElement getPrimaryText(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("primaryText");
        if (obj instanceof TextElement) {
            return (TextElement) obj;
        }
        return null;
    }

    /**
     * Reads the context map, not elements. Any non-null value is turned into text with toString,
     * and blank text yields null.
     */
    public static final String getRecommendationId(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getContext().get("recommendationId");
        String text = obj != null ? obj.toString() : null;
        if (text != null && !StringUtils.isBlank(text)) {
            return text;
        }
        return null;
    }

    public static final TextElement getSecondaryText(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("secondaryText");
        if (obj instanceof TextElement) {
            return (TextElement) obj;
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

    public static final TextElement getTopic(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("topic");
        if (obj instanceof TextElement) {
            return (TextElement) obj;
        }
        return null;
    }

    public static final VideoElement getVideo(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("video");
        if (obj instanceof VideoElement) {
            return (VideoElement) obj;
        }
        return null;
    }

    /**
     * Reads the same videoLength key as getVideoLengthBadge; the stored value's type decides which
     * one returns non-null.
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
     * here unless it is also an IconSpec.
     */
    public static final IconSpec getVideoLengthBadge(AdaptiveCardModel.Element2.CardData cardData) {
        cardData.getClass();
        Object obj = cardData.getElements().get("videoLength");
        if (obj instanceof IconSpec) {
            return (IconSpec) obj;
        }
        return null;
    }
}
