/*
 * Groups the colors a node component draws with: a CardColors2 card background plus plain Compose
 * colors for text, icons, banners and other backgrounds.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class NodeComponentColorScheme(
    val cardBackground: CardColors2,
    val title: Color,
    val description: Color,
    val icon: Color,
    val breakingNewsTitle: Color,
    val breakingNewsBanner: Color,
    val brandedBanner: Color,
    val pinnedBackground: Color,
    val secondaryBackground: Color,
    val showMoreColor: Color,
    val alphaBackground: Color,
    val disclaimerBackground: Color,
)
