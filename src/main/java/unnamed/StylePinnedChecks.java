/*
 * Reports whether a date component's tags include the exact string "style:pinned"; isPinned simply
 * forwards to hasPinnedStyle.
 */
package unnamed;

public abstract class StylePinnedChecks {

    public static final boolean isPinned(AdaptiveCardModel.Element2.DateComponent2 component) {
        return StylePinnedChecks.hasPinnedStyle(component);
    }

    public static final boolean hasPinnedStyle(AdaptiveCardModel.Element2.DateComponent2 component) {
        return component.getTags().contains("style:pinned");
    }
}
