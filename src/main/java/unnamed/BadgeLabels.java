package unnamed;

import java.util.Map;

public abstract class BadgeLabels {
    public static final Map BADGE_LABELS = MapUtils2.mapOf(PairBuilder.of("badge:liveOnThumbnail", "Live"), PairBuilder.of("badge:live", "On Now"));

    /**
     * A null icon throws here. A badge key with no mapping gives "", never null.
     */
    public static final String getBadgeLabel(IconSpec icon) {
        icon.getClass();
        String label = (String)BadgeLabels.BADGE_LABELS.get(icon.getBadgeKey());
        if(label == null) {
            label = "";
        }
        return label;
    }
}
