package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Define all the colors used on stacked components
 * @param cardBackground Background card color
 * @param title title text color
 * @param secondaryText secondary label color
 * @param metaData metadata label color
 * @param thumbnailBackground thumbnail background color
 * @param thumbnailPlaceholderTint thumbnail placeholder tint
 * @param mediaBadge overall badge color
 * @param purchaseBadgeColorScheme badge color used for purchase status
 * @param stateBadge badge color used for state status
 * @param availabilityBadge badge color used for availability status
 * @param edgeToEdgeCardColor set the edge to edge card colors
 * @param progressColorScheme progress bar color
 */
internal data class StackedComponentColorScheme(
    val cardBackground: Color,
    val title: Color,
    val secondaryText: Color,
    val metaData: Color,
    val thumbnailBackground: Color,
    val thumbnailPlaceholderTint: Color,
    val mediaBadge: CuentoBackgroundContentColor,
    val purchaseBadgeColorScheme: PurchaseBadgeColorScheme,
    val stateBadge: CuentoBackgroundContentColor,
    val availabilityBadge: CuentoBackgroundContentColor,
    val edgeToEdgeCardColor: CardBackground,
    val progressColorScheme: ProgressColorScheme
)
