package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * The entity layout's default title, actions and loading view.
 */
object EntityLayoutDefaults {
    /** The title as a centred label. */
    fun defaultTitle(): @Composable (String, AdaptiveCardModel?) -> Unit = EntityLayoutComposables.textContent

    /** The actions in a row at the trailing edge. */
    fun defaultActions(): @Composable (@Composable RowScope.() -> Unit) -> Unit = EntityLayoutComposables.rowContent

    /** A progress indicator centred in the given modifier's bounds. */
    fun defaultLoadingView(): ModifierContent = ModifierContent { modifier ->
        Box(modifier, contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
