/*
 * Builds the podcast lead's layout, tab and section styles from one Typography supplied at
 * construction. All values are fixed once, when the subclass instance is created.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

abstract class PodcastLeadStyles(
    typography: Typography
) : ComponentProvider3 {

    /**
     * Overlay text is limited to one line in the extra-large label style, and there is no
     * horizontal padding.
     */
    override val config: LayoutConfig = LayoutConfig(
        entityOverlayStyle = TextStyle3(typography.labelExtraLarge(), maxLines = 1),
        horizontalPadding = 0.dp,
        titleSpacing = 0.5.dp,
        innerCornerRadius = 36.dp,
        contentPadding = PaddingValues(top = 4.dp),
        width = 56.dp,
        height = 72.dp
    )

    /**
     * Both tab text lines are clamped to one centred line, and the divider is a 0.5dp line.
     */
    override val tracker: SectionTabsStyle = SectionTabsStyle(
        primaryText = TextStyle3(
            base = typography.displayMedium(),
            maxLines = 1,
            align = TextAlign.Center
        ),
        secondaryText = TextStyle3(
            base = typography.titleSmall(),
            maxLines = 1,
            align = TextAlign.Center
        ),
        paddingHorizontal = 0.dp,
        barMiddleSpacing = 4.dp,
        elevation = TabRowDivider.Line(0.5.dp)
    )

    override val settings: SectionsStyle = SectionsStyle()

    /**
     * Unlike the three properties above, state does not override ComponentProvider3.
     */
    val state: SearchBarStyle = SearchBarStyle()
}
