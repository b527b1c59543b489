/*
 * Holds one color scheme: primary, secondary and metadata colors exposed through ColorScheme2,
 * plus a custom color and thumbnail colors. toString prints every field under a fixed label.
 */
package unnamed

import androidx.compose.ui.graphics.Color

internal data class UnifiedColorScheme(
    val customColor: Color,
    override val primary: Color,
    override val secondary: Color,
    override val metadataColor: Color,
    val thumbnail: CuentoBackgroundContentColor,
) : ColorScheme2 {
    override fun toString(): String {
        return "AbcBlogUnifiedColorScheme(customColor=$customColor, primary=$primary, secondary=$secondary, metadataColor=$metadataColor, thumbnail=$thumbnail)"
    }
}
