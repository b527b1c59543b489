package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Color roles for one scheme; usable wherever a ColorScheme2 is expected.
 */
data class AbcBreakingNewsUnifiedColorScheme(
    /** The color of the main title */
    val title: Color,
    val primaryText: Color,
    val primaryButton: Color,
    val breakingNews: Color,
    val developingNews: Color,
    val container: Color,
    val iconTint: Color,
) : ColorScheme2
