/*
 * Holds an inline card's colors: background, title and metadata overriding ColorScheme2, plus
 * divider, badge, thumbnail, duration badge and date colors.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class InlineCardColorScheme(
	override val cardBackground: CardBackground,
	override val title: Color,
	override val metadata: Color,
	val divider: Color,
	val mediaBadgeContentColor: CuentoBackgroundContentColor,
	val stateBadgeContentColor: CuentoBackgroundContentColor,
	val thumbnailContentColor: CuentoBackgroundContentColor,
	val durationBadgeColorScheme: BadgeColors,
	val metadataDateColor: Color,
) : ColorScheme2
