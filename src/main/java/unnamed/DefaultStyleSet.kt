/*
 * Supplies default component styles, all built once when the class is constructed. Button and tab
 * text styles come from the injected theme source, each capped at one line, while the sections and
 * search bar styles use their own defaults.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

internal class DefaultStyleSet(private val themeSource: ThemeSource) : ComponentProvider3 {
    override val config: ButtonStyle = ButtonStyle(
        TextStyle3(themeSource.buttonTextStyle(), maxLines = 1),
        0.dp,
        height = 36.dp,
        contentPadding = PaddingValues(top = 4.dp),
        width = 40.dp,
        iconSize = 56.dp
    )
    /**
     * The selected and unselected titles are built the same way, so with these values selection
     * leaves the title style unchanged.
     */
    override val tracker: SectionTabsStyle = SectionTabsStyle(
        selectedTitle = TextStyle3(themeSource.tabTextStyle(), maxLines = 1),
        unselectedTitle = TextStyle3(themeSource.tabTextStyle(), maxLines = 1),
        bottomPadding = 0.dp,
        indicatorHeight = 3.dp
    )
    override val settings: SectionsStyle = SectionsStyle()
    override val navigator: SearchBarStyle = SearchBarStyle()
}
