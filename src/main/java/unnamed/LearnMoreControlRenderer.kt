/*
 * Shows a learn-more button only when the player's ad info enables both learn-more and
 * click-through and holds a URL that URLUtil.isValidUrl accepts; otherwise it emits nothing. The
 * button takes its colors, shape, height, horizontal padding and text style from the current
 * LearnMoreSkins value. A click passes the click-through URL to the caller, wrapped in a
 * LearnMoreAction.
 */
package unnamed

import android.webkit.URLUtil
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

object LearnMoreControlRenderer : ComposableRenderer {

    /**
     * Configures and renders the learn-more button that appears on screen
     *
     * @param state Instance of [PlayerViewState] that currently governs rendering
     * @param onLearnMoreClick - Invoked with the learn-more URL when the button is clicked
     * @param modifier - Modifier to be applied to the button
     */

    @Composable
    override fun Render(
        state: PlayerViewState,
        onLearnMoreClick: (LearnMoreAction) -> Unit,
        modifier: Modifier
    ) {
        // All three checks must pass. URLUtil.isValidUrl returns false for a null or empty URL, so
        // a missing URL also hides the button.
        if (state.player.adInfo.isLearnMoreEnabled
            && state.player.adInfo.isClickThroughEnabled
            && URLUtil.isValidUrl(state.player.adInfo.clickThroughUrl)
        ) {
            val skin = LearnMoreSkins.current

            val colors = ButtonDefaults.buttonColors(
                containerColor = skin.backgroundColor,
            )
            val shape = skin.shape
            val padding = PaddingValues(horizontal = skin.padding)

            // The height is fixed by the skin, while wrapContentWidth lets the width follow the
            // label plus the horizontal padding.
            val buttonModifier = modifier
                .height(skin.height)
                .wrapContentWidth()

            // The lambda is keyed on both the callback and state, so it survives recomposition
            // until either one changes. The URL is read at click time and falls back to an empty
            // string if it has become null.
            val onLearnMoreClickAction = remember(onLearnMoreClick, state) {
                {
                    onLearnMoreClick(LearnMoreAction(state.player.adInfo.clickThroughUrl ?: ""))
                }
            }
            Button(
                onClick = onLearnMoreClickAction,
                modifier = buttonModifier,
                shape = shape,
                colors = colors,
                contentPadding = padding,
            ) {
                Text(
                    text = stringResource(id = R.string.learn_more),
                    style = skin.textStyle,
                    color = skin.textColor,
                )
            }
        }
    }
}
