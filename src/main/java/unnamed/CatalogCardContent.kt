package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/**
 * A card of the feed (condensed, regular or enhanced): its primary text, an enhanced card's
 * secondary text under it; a tap sends the card's title and link ([ComponentAction]). Drawn by the
 * catalogue's card binders ([createModuleGraph]).
 */
@Composable
internal fun FeedItemCard(lead: FeedLead, tag: String, onAction: (ComponentAction) -> Unit) {
    val detail = lead.detail
    val (title, link) = when (detail) {
        is AdaptiveCardModel.GroupItem.Condensed -> detail.primaryText to detail.tapAction
        is AdaptiveCardModel.GroupItem.RegularCard -> detail.primaryText to detail.tapAction
        is AdaptiveCardModel.GroupItem.Enhanced -> detail.primaryText to detail.tapAction
        else -> error("Not a card: ${detail.name}")
    }
    Card(
        onClick = { onAction(ComponentAction(ComponentAction.Action(title, link), lead)) },
        modifier = Modifier.fillMaxWidth().testTag(tag),
    ) {
        BlogText(modifier = Modifier.padding(12.dp), text = title, style = AppTheme.typography.titleMedium)
        if (detail is AdaptiveCardModel.GroupItem.Enhanced) {
            BlogText(modifier = Modifier.padding(horizontal = 12.dp), text = detail.secondaryText, style = AppTheme.typography.bodyMedium)
        }
    }
}

/** Each bound child in its order, by the binder the catalogue found for it. */
@Composable
internal fun BindChildren(children: ImmutableList<ItemWrapper>) {
    children.forEach { child ->
        when (child) {
            is ItemWrapper.ListItemIcon -> child.binder.Bind(child.lead)
            is ItemWrapper.Container -> child.binder.Bind(child.lead, child.children)
        }
    }
}
