/*
 * Supplies a fixed set of Compose styles through the ComponentStyleProvider getters. Each style is
 * built once at construction from ThemeSource text styles and colors plus hard-coded sizes, and
 * every getter returns that same cached instance.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

internal abstract class VideoTransportStyles(private val theme: ThemeSource) : ComponentStyleProvider {

    /**
     * Initializers run top to bottom. Each create method reads only theme, which is assigned
     * before them, so the order is free unless one starts reading another field.
     */
    private val textStyle = theme.textStyle()
    private val tabStyle = createTab()
    private val chipStyle = createChip()
    private val sliderStyle = CircularProgressIndicatorStyle(
        activeSize = 24.dp,
        strokeWidth = 2.5.dp,
    )
    private val cardStyle = createCard()
    private val listStyle = createList()
    private val paddingStyle = createPaddings()

    override fun getTextStyle() = textStyle
    override fun getTabStyle() = tabStyle
    override fun getChipStyle() = chipStyle
    override fun getSliderStyle() = sliderStyle
    override fun getCardStyle() = cardStyle
    override fun getListStyle() = listStyle
    override fun getPaddingStyle() = paddingStyle

    private fun createPaddings() =
        PaddingStyle2(
            topEdgePaddings = PaddingValues(top = 12.dp, bottom = 18.dp),
            header = TextStyle3(
                text = theme.headerTextStyle(),
                padding = PaddingValues(bottom = 4.dp)
            ),
        )

    /**
     * One-line chip text with 4 dp vertical and 16 dp horizontal padding, inside a 1 dp border.
     */
    private fun createChip() =
        ChipStyle(
            textStyle = TextStyle3(
                text = theme.secondaryTextStyle(),
                maxLines = 1
            ),
            borderWidth = 1.dp,
            verticalPaddings = 4.dp,
            horizontalPaddings = 16.dp,
            shape = StyleShapes.chipShape(),
        )

    /**
     * Every elevation state is 0 dp, so tabs stay flat whether idle, pressed, hovered, selected or
     * disabled.
     */
    private fun createTab() =
        TabStyle(
            shape = StyleShapes.tabShape(),
            cardElevation = CuentoElevationStyle(
                shadow = 0.dp,
                hover = 0.dp,
                disabled = 0.dp,
                idle = 0.dp,
                pressed = 0.dp,
                selected = 0.dp,
            ),
        )

    /**
     * itemCorner of 24 dp is half of itemHeight of 48 dp, which fully rounds the item ends; change
     * the two together to keep that shape.
     */
    private fun createCard() =
        CardStyle(
            title = TextStyle3(
                text = theme.cardTitleTextStyle(),
            ),
            background = theme.cardBackground(),
            shape = StyleShapes.cardShape(),
            itemWidth = 264.dp,
            itemHeight = 48.dp,
            itemCorner = 24.dp,
        )

    private fun createList() =
        ListStyle(
            title = TextStyle3(
                text = theme.listTitleTextStyle(),
            ),
            subtitle = TextStyle3(
                text = theme.secondaryTextStyle(),
            ),
            aside = CuentoPaddingValues(
                all = 12.dp,
            ),
            item = CuentoPaddingValues(
                horizontal = 8.dp,
            ),
        )
}
