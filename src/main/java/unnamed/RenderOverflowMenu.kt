/*
 * Renders an overflow menu: a clickable icon that opens a dropdown of stacked components.
 * RenderOverflowMenu owns the single expanded flag. It opens the menu from the icon only when
 * there is content to show, and closes it on dismiss or through the optional dismiss slot
 * callback. Each change of the flag is reported to onMenuVisibilityChanged.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag

@Composable
fun OverflowMenuContent(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    overflowMenu: OverflowMenuConfiguration,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        containerColor = overflowMenu.mainContainerColor,
        content = {
            RenderStackComponents(
                stack = overflowMenu.overflowContent
            )
        }
    )
}

@Composable
fun OverflowMenuIcon(
    iconConfiguration: IconConfiguration,
    onClick: () -> Unit,
) {
    // When the icon content is null, nothing is drawn, so there is no click target.
    if (iconConfiguration.content.icon != null) {
        val rootView = iconConfiguration.rootView
        // The shape comes from the root view's first decoration shape and is recomputed only when
        // rootView changes. A null rootView or a null shape falls back to RectangleShape.
        val overflowIconShape =
            remember(rootView) { rootView?.let { it.style.decorations.firstShape() } ?: RectangleShape }

        // Clipping before clickable keeps the click indication inside the icon shape.
        val modifier = Modifier
            .clip(shape = overflowIconShape)
            .clickable { onClick() }
            .testTag("overflowMenu")

        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            AtomicViewRenderer.renderAtomicView(iconConfiguration, Modifier, null, currentComposer, 0, 0)
        }
    }
}

@Composable
fun RenderOverflowMenu(
    overflowMenu: OverflowMenuConfiguration,
    modifier: Modifier = Modifier,
) {
    val expandedState: MutableState<Boolean> = remember { mutableStateOf(false) }
    val isExpanded = { it: Unit -> expandedState.value }
    val setExpanded = { value: Boolean -> expandedState.value = value }
    // With no placeable content the icon still renders, but clicks leave the menu closed.
    val canExpand = overflowMenu.overflowContent.placeableContent.isNotEmpty()

    // Keyed on the expanded value, so it reruns on every open and close, and once on first
    // composition with false.
    LaunchedEffect(isExpanded(Unit)) {
        overflowMenu.onMenuVisibilityChanged.invoke(isExpanded(Unit))
    }

    overflowMenu.onDismissSlot?.let { onDismissSlot ->
        DisposableEffect(onDismissSlot) {
            // Lets outside code close the menu through the slot. MenuDisposableEffect clears the
            // callback when the slot changes or this leaves composition.
            onDismissSlot.setCallback {
                setExpanded(false)
            }
            MenuDisposableEffect(onDismissSlot)
        }
    }

    val baseModifier = modifier.wrapContentSize(Alignment.TopStart)
    val a11yModifier = baseModifier.applyAccessibilityConfiguration(
        overflowMenu.accessibility
    )

    Box(
        modifier = a11yModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        OverflowMenuIcon(
            iconConfiguration = overflowMenu.overflowIcon,
            onClick = {
                if (canExpand) {
                    setExpanded(true)
                }
            }
        )

        OverflowMenuContent(
            expanded = isExpanded(Unit),
            onDismissRequest = {
                setExpanded(false)
            },
            overflowMenu = overflowMenu
        )
    }
}
