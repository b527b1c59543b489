/*
 * Renders a stacked-container feed lead as a vertical list: a heading title, then one card per
 * item. Bind casts the lead, draws the title and hands the items to ListContent. ListContent picks
 * each card's shape from its position and calls listItemContent. listItemContent lays out a row
 * holding a marker and the item's own rendering, then a divider or closing spacer.
 * RenderListingStyle chooses the marker from the container's list style, and spacing, sizes and
 * shapes come from AppThemeInstance.listNodeStyle.
 */
package unnamed
import kotlinx.collections.immutable.ImmutableList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import unnamed.AdaptiveCardModel.Element2.StackedContainer

class ListNodeComponentBinder(val source: ImageIdResolver) : ComponentBinder {

    @Composable
    override fun Bind(
        lead: FeedLead,
        items: ImmutableList,
    ) {
        // The cast throws ClassCastException for any other detail type, so only stacked-container
        // leads may reach this binder.
        val container = lead.detail as StackedContainer

        // The 8dp top padding covers the whole column, title included.
        val parentModifier = Modifier.padding(top = 8.dp).testTag("listNodeParent")

        Column(
            modifier = parentModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The title is drawn once, outside the per-item loop, so it sits above every card.
            TitleText(container.title)
            ListContent(lead, items)
        }
    }

    @Composable
    fun ListContent(lead: FeedLead, items: ImmutableList) {
        val style = AppThemeInstance.listNodeStyle
        // The index is counted by hand, and a negative value is rejected as an overflowed counter.
        var position = 0
        for (entry in items) {
            val i = position
            position++
            if (i < 0) {
                throw ArithmeticException("Index overflow has happened.")
            }
            // Every element must be an ItemWrapper, or this cast throws.
            val item = entry as ItemWrapper

            val firstItem = i == 0
            val lastItem = i == (items.size - 1)
            val baseStyle = CuentoApplicationThemeAccessor.style.cardStyle
            // With three items, indices 0, 1 and 2 get the top clip, full shape and bottom clip. A
            // single-item list matches firstItem first, so it gets only the top clip.
            val cardStyle = when {
                firstItem -> {
                    baseStyle.copy(shape = style.verticalClips.top)
                }
                lastItem -> {
                    baseStyle.copy(shape = style.verticalClips.bottom)
                }
                else -> {
                    baseStyle.copy(shape = AppShapes.full)
                }
            }

            // Putting the index in the tag keeps each card's tag distinct from its siblings'.
            val listNodeModifier = Modifier.fillMaxWidth().testTag("listNodeContent " + i)
            CuentoCard(listNodeModifier, cardStyle) {
                listItemContent(firstItem, style, i, items, lead, item, this)
            }
        }
    }

    @Composable
    fun listItemContent(
        firstItem: Boolean,
        style: ListNodeStyle,
        i: Int,
        items: ImmutableList,
        lead: FeedLead,
        item: ItemWrapper,
        scope: ColumnScope
    ) {
        // Only the first card gets top space, equal to the divider's top padding, so the list
        // opens with the same gap that separates later items.
        if (firstItem) {
            Spacer(Modifier.padding(top = style.dividerPadding.calculateTopPadding()))
        }

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The marker comes first in the row, so it sits left of the content and is centred
            // vertically with it.
            RenderListingStyle(this, lead.detail as StackedContainer, i)
            // Only icon and text wrappers render, each through its own renderer. Any other subtype
            // goes to Unreachable.fail.
            when (item) {
                is ItemWrapper.ListItemIcon -> {
                    item.renderer.render(item.icon)
                }
                is ItemWrapper.ListItemText -> {
                    item.renderer.render(item.text, item.style)
                }
                else -> {
                    Unreachable.fail()
                }
            }
        }

        // With three items, indices 0 and 1 end in a divider and index 2 ends in bottom space
        // instead.
        if (i < items.size - 1) {
            val dividerModifier =
                Modifier.padding(style.dividerPadding).testTag("listNodeDivider " + i)
            HorizontalDivider(
                modifier = dividerModifier,
                thickness = AppThemeInstance.listNodeStyle.dividerThickness,
                color = AppThemeInstance.colorScheme.dividers.color
            )
        } else {
            Spacer(Modifier.padding(bottom = style.dividerPadding.calculateBottomPadding()))
        }
    }

    @Composable
    fun RenderListingStyle(
        scope: RowScope,
        container: StackedContainer,
        i: Int
    ) {
        // NONE draws no marker, so the content starts at the row's edge.
        when (container.listStyle) {
            StackedContainer.ListStyle.NUMBER -> {
                NumberedListItem(scope, i)
            }
            StackedContainer.ListStyle.BULLET -> {
                BulletListItem(scope, i)
            }
            StackedContainer.ListStyle.ICON -> {
                IconListItem(scope, container, i)
            }
            StackedContainer.ListStyle.NONE -> {
            }
            else -> {
                Unreachable.fail()
            }
        }
    }

    @Composable
    fun NumberedListItem(scope: RowScope, i: Int) {
        val style = AppThemeInstance.listNodeStyle
        // The align modifier only exists inside RowScope, so the passed scope is entered with run.
        val numberModifier =
            scope.run {
                Modifier.align(style.listingIconAlignment)
                    .padding(style.listingStyle.padding)
                    .testTag("listNodeNumber " + i)
            }
        val textStyle = style.listingStyle
        // Numbers are one-based: index 0 gives " 1. ", with spaces separating it from the content.
        val text = " " + (i + 1) + ". "
        BlogText(
            modifier = numberModifier,
            text = text,
            style = textStyle,
            color = AppThemeInstance.colorScheme.onSurface,
        )
    }

    @Composable
    fun BulletListItem(scope: RowScope, i: Int) {
        val style = AppThemeInstance.listNodeStyle

        val bulletModifier: Modifier = scope.run {
                Modifier.align(style.listingIconAlignment)
                    .size(style.listingIconSize)
                    .testTag("listNodeBullet " + i)
            }
        // Every bullet uses the same drawable, and i only changes the test tag.
        Icon(
            painter = painterResource(id = DrawableResourceIds5.icon_info_circle),
            contentDescription = null,
            modifier = bulletModifier,
            tint = AppThemeInstance.colorScheme.onSurface,
        )
    }

    @Composable
    fun IconListItem(scope: RowScope, container: StackedContainer, i: Int) {
        // An empty images list skips the lookup. Otherwise an icon is drawn only when
        // localImageResource returns a painter.
        if (container.images.isNotEmpty()) {
            val style = AppThemeInstance.listNodeStyle
            localImageResource(container, i)?.let {
                val iconModifier =
                    scope.run {
                        Modifier.align(style.listingIconAlignment)
                            .size(style.listingIconSize)
                            .testTag("listNodeIcon " + i)
                    }
                Icon(
                    painter = it,
                    contentDescription = null,
                    modifier = iconModifier,
                    tint = AppThemeInstance.colorScheme.onSurface,
                )
            }
        }
    }

    @Composable
    fun TitleText(title: String) {
        val textStyle = AppThemeInstance.listNodeStyle.title
        val sectionTitleModifier =
            Modifier.padding(textStyle.padding)
                .testTag("listNodeSectionHeaderTitle")
                .semantics { heading() }
        BlogText(
            modifier = sectionTitleModifier,
            text = title,
            style = textStyle,
            color = AppThemeInstance.colorScheme.onSurface,
        )
    }


    @Composable
    fun localImageResource(container: StackedContainer, i : Int): Painter? {
        // getOrNull yields null instead of throwing when i is past the end of the images list.
        Checks.check(container.images.getOrNull(i))
        // No image is mapped to a local painter, so no icon is drawn.
        return null
    }
}
