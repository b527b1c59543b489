/*
 * Describes one player icon button. Render draws it only when shouldShow accepts the current
 * PlayerViewState. It styles the button from the skin provided at that render, and on click it
 * sends the fixed event through onEvent.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

data class IconButtonPlayerControl(
    val description: Int,
    val skinProvider: SkinProvider<IconButtonSkin>,
    val event: PlayerEvent,
    val shouldShow: (PlayerViewState) -> Boolean,
    val isEnabled: (PlayerViewState) -> Boolean = { true }
) : ComposableRenderer {

    @Composable
    override fun Render(state: PlayerViewState, onEvent: (PlayerEvent) -> Unit, modifier: Modifier) {
        // Returning early emits nothing, so a hidden control adds no node and isEnabled is not
        // evaluated for it.
        if (!shouldShow(state)) return
        val skin = skinProvider.provide()
        PlayerIconButton(
            icon = painterResource(id = skin.iconRes),
            tint = skin.iconTint,
            contentDescription = stringResource(id = description),
            onClick = { onEvent(event) },
            modifier = modifier
                .testTag(event.toString()),
            containerColor = skin.containerColor,
            shape = skin.shape,
            enabled = isEnabled(state),
            width = skin.width,
            height = skin.height
        )
    }
}
