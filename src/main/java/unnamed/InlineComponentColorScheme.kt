/*
 * Groups the colors for one inline component. Plain Compose colors cover the title, metadata,
 * availability badge and overflow menu, and nested schemes cover the thumbnail, duration, media,
 * purchase and read badges and progress. As a data class it compares by value.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class InlineComponentColorScheme(
        val thumbnailBackgroundContentColor: CuentoBackgroundContentColor,
        val durationBadgeBackgroundContentColor: CuentoBackgroundContentColor,
        val titleAvailabilityBadgeBackground: Color,
        val availabilityBadgeTextColor: Color,
        val title: Color,
        val metaData: Color,
        val mediaBadgeBackgroundContentColor: CuentoBackgroundContentColor,
        val purchaseBadgeColorScheme: PurchaseBadgeColorScheme,
        val cardReadBadgeLayeredContentColor: LayeredContentColor,
        val overFlowMenuColor: Color,
        val progressColorScheme: ProgressColorScheme
)
