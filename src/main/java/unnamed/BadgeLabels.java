/*
 * Maps a badge icon key to its display text and returns an empty string when the key has no entry.
 */
package unnamed;

import java.util.Map;

public abstract class BadgeLabels {
    public static final Map BADGE_LABELS = MapUtils2.mapOf(PairFactory.of("badge:liveOnThumbnail", "Live"), PairFactory.of("badge:live", "On Now"));

    public static final String getBadgeLabel(IconSpec icon) {
        // Throws NullPointerException for a null icon before the map lookup.
        icon.getClass();
        String label = (String)BadgeLabels.BADGE_LABELS.get(icon.getKey());
        if(label == null) {
            label = "";
        }
        return label;
    }
}
