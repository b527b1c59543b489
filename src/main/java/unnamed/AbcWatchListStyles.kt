/*
 * Supplies six component styles that replace the ComponentStyleDefaults ones. Each is a copy of
 * the parent's default with a few paddings, sizes, fractions or fonts changed. The copies are
 * built once, at construction, and the override getters return the stored values.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class AbcWatchListStyles(
    val owner: StyleOwner,
) : ComponentStyleDefaults(
    owner = owner,
) {
    /**
     * These copies read super rather than the overridden getters. The overrides return these same
     * fields, which are still unset while the constructor runs.
     */
    private val contentPadding = super.chipStyles.copy(padding = PaddingValues(horizontal = 120.dp))
    private val cardStyle = super.tabBarStyles.copy(
        edgeToEdgePadding = super.tabBarStyles.padding.copy(bottom = 12.dp)
    )
    private val itemStyle = super.switchStyles.copy(
        outerPadding = PaddingValues(bottom = 10.dp, top = 10.dp, start = 10.dp),
        innerPadding = PaddingValues(start = 16.dp, end = 12.dp),
        width = 246.dp,
        badgeStyle = BadgeStyle.CenterBadgeStyle(
            size = 48.dp,
            border = 20.dp,
        )
    )
    private val headerStyle = super.subtitleStyles.copy(
        cardPadding = 32.dp,
        indentationFraction = 88.dp,
        themeTakeOverImageMinHeight = CardShapes.standard(),
        widthFraction = 0.8f,
    )
    /**
     * The parent's dialog title text style is kept, and only its font family changes.
     */
    private val textStyle = super.dialogStyles.copy(
        titleStyles = TextStyleConfiguration(
            super.dialogStyles.titleStyles.textStyle.copy(
                fontFamily = AppFonts.mediumFamily
            )
        )
    )
    private val footerStyle = super.dividerStyles.copy(quoteWidth = 0.8f)

    override val chipStyles: ActionBar2
        get() = contentPadding
    override val tabBarStyles: StackedComponentStyle
        get() = cardStyle
    override val switchStyles: DialogStyles
        get() = itemStyle
    override val subtitleStyles: NodeGroupCardSectionStyle
        get() = headerStyle
    override val dialogStyles: ButtonStyles
        get() = textStyle
    override val dividerStyles: PullQuoteStyle
        get() = footerStyle
}
