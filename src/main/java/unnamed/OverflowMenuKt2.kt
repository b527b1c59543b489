/*
 * Renders an ellipsis icon that opens a dropdown of overflow entries for one feed item. A single
 * remembered boolean is set by the icon click and cleared by dismissal or by choosing an entry.
 * Each entry's label and trailing icon depend on its menu type: bookmark entries reflect whether
 * the item is currently saved, and the other types use the entry's own title and icon name.
 * Choosing an entry closes the menu first, then builds a bookmark or share action and passes it to
 * the caller's handler. Other types produce no action.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

@Composable
fun OverflowMenu(
    menuItems: List<OverflowMenu>,
    item: FeedLead,
    imageIdResolver: ImageIdResolver = ImageIdResolverImpl(),
    colorOverrider: ColorProvider = IdentityEnhancer(),
    actionHandler: (ComponentAction) -> Unit = {},
) {
    // The colors come from the color provider, given the item's style and the theme's menu colors.
    val menuColors = colorOverrider.resolveMenuColors(item.style, AppTheme.colors.menu)
    // remember keeps the flag across recompositions, and the menu starts closed.
    val state = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier.wrapContentSize(
            Alignment.TopStart
        )
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(
                id = R.drawable.icon_ellipsis,
            ),
            contentDescription = stringResource(StringResourceIds.more_options),
            modifier = Modifier
                .clickable(onClick = state.expandMenu())
                .testTag("overflowMenu"),
            tint = menuColors.iconTint,
        )
        // This reads the same flag that the icon click sets, so the icon and dismissal drive a
        // single state.
        DropdownMenu(
            expanded = state.isExpanded(),
            onDismissRequest = state.collapseMenu(),
            containerColor = menuColors.containerColor,
        ) {
            menuItems.forEach { menu ->
                DropdownMenuItem(
                    text = {
                        Text(retrieveLabel(menu, item))
                    },
                    onClick = menu.onItemClick(
                        lead = item,
                        expanded = state,
                        onclick = actionHandler,
                    ),
                    trailingIcon = {
                        retrieveIcon(menu, item, imageIdResolver)?.let { iconId ->
                            Icon(
                                imageVector = ImageVector.vectorResource(id = iconId),
                                contentDescription = menu.title,
                                modifier = Modifier.size(20.dp),
                            )
                        }
                    },
                    colors = menuColors.itemColors,
                )
            }
        }
    }
}

// Closes the menu and forwards the item's action, if it has one.
private fun OverflowMenu.onItemClick(
    lead: FeedLead,
    expanded: MutableState<Boolean>,
    onclick: (ComponentAction) -> Unit,
): () -> Unit = {
    expanded.value = false
    createAction(lead)?.let(onclick)
}

/**
 * Returns null for every type except BOOKMARK and SHARE, so clicking any other entry only closes
 * the menu.
 */
fun OverflowMenu.createAction(lead: FeedLead) = when (menuType) {
    // The request carries the inverse of the current saved state. For example, an item that is
    // already bookmarked yields isSaved = false, which asks to unsave it.
    MenuType.BOOKMARK -> ComponentAction(
        action = ComponentAction.Action(
            uri = MediaUris.bookmarkUri(
                media = lead,
                isSaved = !MediaUris.isBookmarked(
                    media = lead,
                ),
            ),
        ),
        nuwieItem = lead,
    )

    MenuType.SHARE -> ComponentAction(
        action = ComponentAction.Action(
            uri = MediaUris.shareUri(
                media = lead,
                title = title,
                path = Uri.parse(action).path.orEmpty(),
            ),
        ),
        nuwieItem = lead,
    )

    else -> null
}

/**
 * Bookmark icons follow the saved state. For other types, a missing icon name is passed to the
 * resolver as an empty string, and a null result means no trailing icon is drawn.
 */
fun retrieveIcon(
    menu: OverflowMenu,
    item: FeedLead,
    resolver: ImageIdResolver,
): Int? = when (menu.menuType) {
    MenuType.BOOKMARK -> if (MediaUris.isBookmarked(item)) R.drawable.icon_saved else R.drawable.icon_save
    else -> resolver.resolveId(menu.icon.orEmpty())
}

/**
 * This must be composable because it reads string resources. The bookmark label names what a click
 * will do, matching the icon.
 */
@Composable
fun retrieveLabel(
    menu: OverflowMenu,
    item: FeedLead,
): String = when (menu.menuType) {
    MenuType.BOOKMARK -> if (MediaUris.isBookmarked(item)) {
        stringResource(StringResourceIds.unsaved)
    } else {
        stringResource(StringResourceIds.save)
    }

    else -> menu.title.orEmpty()
}

/**
 * These return lambdas instead of acting at once, so they can be handed to onClick and
 * onDismissRequest.
 */
private fun MutableState<Boolean>.expandMenu(): () -> Unit = { value = true }
private fun MutableState<Boolean>.collapseMenu(): () -> Unit = { value = false }
private fun MutableState<Boolean>.isExpanded() = value
