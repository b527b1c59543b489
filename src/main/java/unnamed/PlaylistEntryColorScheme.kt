/*
 * Holds the text colours, content colours and badge colour sets used to draw one playlist entry,
 * with hand-written value semantics. equals, hashCode and toString each cover all six properties,
 * so two schemes with matching properties compare equal and hash alike. Because the constructor is
 * internal, instances can only be built inside this module.
 */
package unnamed

import androidx.compose.ui.graphics.Color

class PlaylistEntryColorScheme internal constructor(
    val titleColor: Color,
    val timestampColor: Color,
    val thumbnailContentColor: CuentoBackgroundContentColor,
    val mediaBadgeContentColor: CuentoBackgroundContentColor,
    val mediaDurationBadgeColorScheme: BadgeColors,
    val durationBadgeColorScheme: BadgeColors,
) {
    override fun equals(other: Any?): Boolean {
        // Checks identity first, then compares properties in declaration order, returning false at
        // the first mismatch.
        if (this === other) return true
        if (other !is PlaylistEntryColorScheme) return false

        if (titleColor != other.titleColor) return false
        if (timestampColor != other.timestampColor) return false
        if (thumbnailContentColor != other.thumbnailContentColor) return false
        if (mediaBadgeContentColor != other.mediaBadgeContentColor) return false
        if (mediaDurationBadgeColorScheme != other.mediaDurationBadgeColorScheme) return false
        if (durationBadgeColorScheme != other.durationBadgeColorScheme) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the hashes in declaration order with multiplier 31; for example, if every
        // property hashed to 1, result would run 1, 32, 993, 30784, 954305, 29583456.
        var result = titleColor.hashCode()
        result = 31 * result + timestampColor.hashCode()
        result = 31 * result + thumbnailContentColor.hashCode()
        result = 31 * result + mediaBadgeContentColor.hashCode()
        result = 31 * result + mediaDurationBadgeColorScheme.hashCode()
        result = 31 * result + durationBadgeColorScheme.hashCode()
        return result
    }

    override fun toString(): String {
        // Two of the labels are shortened to title and timestamp, while the other four use their
        // full property names.
        return "AbcPlaylistEntryColorScheme(" +
                "title=$titleColor, " +
                "timestamp=$timestampColor, " +
                "thumbnailContentColor=$thumbnailContentColor, " +
                "mediaBadgeContentColor=$mediaBadgeContentColor, " +
                "mediaDurationBadgeColorScheme=$mediaDurationBadgeColorScheme, " +
                "durationBadgeColorScheme=$durationBadgeColorScheme" +
                ")"
    }

}
