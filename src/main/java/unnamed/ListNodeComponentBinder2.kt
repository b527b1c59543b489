/*
 * Renders a list node from a feed as a column: an optional title, then one card per child, each
 * holding a row with a marker (number, bullet, icon or nothing) followed by that child's own
 * content. bind casts the lead's detail to ListNode2, picks the title style by whether the lead is
 * an article list, and passes the children to listContent. listContent picks each card's shape
 * from its position and hands the inside to renderListItem, which draws the marker through
 * renderListingStyle and then the child. Sizes and colours are read from AppTheme on each
 * composition.
 */
package unnamed
import kotlinx.collections.immutable.ImmutableList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * titleRenderer draws the title only for article lists; every other lead uses titleText.
 */
class ListNodeComponentBinder2(
    @JvmField val items: ImageIdResolver,
    @JvmField val titleRenderer: @Composable (String) -> Unit
): ComponentBinder {

    @Composable
    override fun bind(lead: FeedLead, children: ImmutableList<ChildRenderer>) {

        // Throws ClassCastException unless the lead's detail is a ListNode2; renderListItem
        // repeats the same cast for each child.
        val node = lead.detail as ListNode2

        // Article lists get no extra top padding; every other list is pushed down 8dp.
        Column(
            modifier = Modifier
                .then(
                    if (ContainerDecorator.isArticleList(lead)) Modifier else Modifier.padding(top = 8.dp)
                )
                .testTag("listNodeParent"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // For article lists a null title draws nothing; the other branch draws the title as a
            // themed heading.
            if (ContainerDecorator.isArticleList(lead)) {
                node.title?.let { titleRenderer(it) }
            } else {
                titleText(node.title)
            }

            listContent(lead, children)
        }
    }

    @Composable
    fun bulletListItem(
        index: Int
    ) {
        val style = AppTheme.dimensions().listNode()
        val colors = AppTheme.colors().listNodeColors()

        // The bullet is a circle of listingIconSize filled with the list's bullet colour.
        Box(
            modifier = Modifier
                .size(style.listingIconSize)
                .clip(CircleShape)
                .background(colors.bullet())
                .testTag("listNodeBullet $index")
        )

        // Leaves an 8dp gap between the bullet and the item content.
        Spacer(Modifier.width(8.dp))
    }

    @Composable
    private fun RowScope.iconListItem(
        node: ListNode2,
        index: Int
    ) {

        val style = AppTheme.dimensions().listNode()

        if (node.icons.isNotEmpty()) {
            // Nothing is drawn when no painter comes back, so the row starts straight with the
            // content.
            localImageResource(node, index)?.let {
                // contentDescription is null, so accessibility services treat the icon as
                // decoration.
                Icon(
                    painter = it,
                    contentDescription = null,
                    modifier = Modifier
                        .align(style.listingIconAlignment)
                        .size(style.listingIconSize)
                        .testTag("listNodeIcon $index"),
                    tint = AppTheme.colors().contentColor()
                )
            }
        }
    }

    @Composable
    private fun listContent(
        lead: FeedLead,
        children: ImmutableList<ChildRenderer>
    ) {
        val style = AppTheme.dimensions().listNode()

        // For three children the card shapes are top, middle and bottom, in index order.
        children.forEachIndexed { index, child ->

            val isFirst = index == 0
            // With a single child, index 0 is both first and last; the isFirst branch wins, so a
            // lone card gets only the top clip shape.
            val isLast = index == children.size - 1

            // First and last items get rounded outer corners, the ones between stay flat
            val surface = MobiusStyleAccessor.getStyle().card().let { card ->
                if (isFirst) {
                    card.copy(
                        shape = style.verticalClips.top()
                    )
                } else if (isLast) {
                    card.copy(
                        shape = style.verticalClips.bottom()
                    )
                } else {
                    card.copy(
                        shape = ListItemShapes.middle()
                    )
                }
            }

            // The test tag carries the index so each card can be found on its own.
            CuentoCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("listNodeContent $index"),
                surfaceType = surface,
                content = { renderListItem(isFirst, style, index, children, lead, child) }
            )
        }
    }

    @Composable
    private fun renderListItem(
        isFirst: Boolean,
        style: ListNodeStyle,
        index: Int,
        children: ImmutableList<ChildRenderer>,
        lead: FeedLead,
        child: ChildRenderer
    ) {

        if (isFirst) {
            // Only the first card gets extra space above its row, sized from the top of the
            // divider padding.
            Spacer(Modifier.padding(top = style.dividerPadding.calculateTopPadding()))
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            renderListingStyle(lead.detail as ListNode2, index)

            // Icon children draw their model through their renderer; text children are bound by
            // their own binder with their own lead and children, so nested content is composed
            // recursively.
            when (child) {
                is ChildRenderer.ListItemIcon -> {
                    child.renderer.render(child.model)
                }
                is ChildRenderer.ListItemText -> {
                    child.binder.bind(child.lead, child.children)
                }
            }
        }

        // A divider follows every item but the last, so n children get n minus 1 dividers; the
        // last item gets bottom space from the container padding instead.
        if (index < children.size - 1) {
            HorizontalDivider(
                modifier = Modifier
                    .padding(style.dividerPadding)
                    .testTag("listNodeDivider $index"),
                thickness = style.dividerThickness,
                color = AppTheme.colors().listNodeColors().divider()
            )
        } else {
            Spacer(Modifier.padding(bottom = style.containerPadding.calculateBottomPadding()))
        }
    }

    @Composable
    private fun RowScope.numberedListItem(
        index: Int
    ) {
        val style = AppTheme.dimensions().listNode()
        val modifier = Modifier
            .align(style.listingIconAlignment)
            .padding(style.listingStyle.padding)
            .testTag("listNodeNumber $index")
        val textStyle = style.listingStyle

        ThemedText(
            modifier = modifier,
            text = " ${index + 1}. ",
            style = textStyle,
            color = AppTheme.colors().contentColor()
        )
    }

    @Composable
    private fun RowScope.renderListingStyle(
        node: ListNode2,
        index: Int
    ) {
        // Picks the marker drawn before each item from the node's listing type; the same type
        // applies to every item in the list.
        when (node.listingType) {
            ListNodeStyleEnum.NUMBER -> {
                numberedListItem(index)
            }
            ListNodeStyleEnum.BULLET -> {
                bulletListItem(index)
            }
            ListNodeStyleEnum.ICON -> {
                iconListItem(node, index)
            }
            ListNodeStyleEnum.NONE -> {
                // Nothing is drawn before the item
            }
        }
    }

    @Composable
    private fun titleText(
        title: String
    ) {

        val textStyle = AppTheme.dimensions().listNode().title

        val modifier = Modifier
            .padding(textStyle.padding)
            .testTag("listNodeSectionHeaderTitle")

        ThemedText(
            modifier = modifier.semantics { heading() },
            text = title,
            style = textStyle,
            color = AppTheme.colors().contentColor()
        )
    }

    /**
     * Uses getOrNull, so an index past the end of node.icons passes null to the mapper rather than
     * throwing.
     */
    @Composable
    private fun localImageResource(
        node: ListNode2,
        index: Int
    ): Painter? {

        IconResourceMapper.map(node.icons.getOrNull(index))

        return null
    }
}
