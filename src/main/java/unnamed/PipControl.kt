/*
 * Renders a player icon button that sends one fixed PlayerEvent2 when clicked. Its icon, colors,
 * shape and sizes come from the SeekBarControl style, and it appears only when
 * PipUtils.isPipSupported and the visibility predicate both return true.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag

class PipControl(
    private val labelResId: Int,
    private val styleProvider: SeekBarControl,
    private val testTag: PlayerEvent2,
    private val visibilityPredicate: (PlayerViewState) -> Boolean,
    private val activePredicate: (PlayerViewState) -> Boolean = { true }
) : ComposableRenderer {

    @Composable
    override fun Render(
        viewState: PlayerViewState,
        onAction: (PlayerEvent2) -> Unit,
        modifier: Modifier
    ) {
        val context = LocalContext.current
        if (!PipUtils.isPipSupported(context)) return

        // Both checks run again on every recomposition, so the button disappears whenever
        // viewState fails the predicate.
        if (!visibilityPredicate(viewState)) return

        val style = styleProvider.style()
        // The same testTag event is both the click action and, through toString, the UI test tag.
        // activePredicate defaults to true.
        PlayerIconButton(
            androidx.compose.ui.res.painterResource(style.iconRes()),
            style.iconColor(),
            androidx.compose.ui.res.stringResource(labelResId),
            { onAction(testTag) },
            modifier.testTag(testTag.toString()),
            style.backgroundColor(),
            style.shape(),
            activePredicate(viewState),
            style.size(),
            style.iconSize()
        )
    }
}
