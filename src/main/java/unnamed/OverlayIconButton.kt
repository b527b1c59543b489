package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An overlay button (the onboarding's close button): the button node, tapped through [onClick]. */
@Composable
internal fun OverlayIconButton(icon: ButtonIcon, onClick: () -> Unit) {
    renderButtonIcon(icon, Modifier.clickable(onClick = onClick))
}
