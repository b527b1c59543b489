package unnamed

import androidx.compose.ui.unit.dp

/**
 * The entity layout style set built from a type spec: one-line tab titles over a 3dp indicator,
 * sections with their default shape.
 */
class AbcStyleSet(spec: DefaultFeedSpec) : ComponentProvider3 {
    private val config = ComponentConfig(spec.labelStyle)

    private val tracker = SectionTabsStyle(
        selectedTitle = TextStyle3(spec.tabStyle, maxLines = 1),
        unselectedTitle = TextStyle3(spec.tabStyle, maxLines = 1),
        bottomPadding = 0.dp,
        indicatorHeight = 3.dp
    )

    private val settings = SectionsStyle()

    override fun getConfig(): ComponentConfig = config

    override fun getSettings(): SectionsStyle = settings

    override fun getTracker(): SectionTabsStyle = tracker
}
