/*
 * Renders a themed error panel with a reload button when the player view state carries an error
 * control, and renders nothing otherwise. Texts come from string resources, colors, spacing and
 * shapes come from StickyErrorTheme.style, and the panel's minimum height scales with the screen
 * size. A reload tap forwards ReloadRequested to the caller's onClick.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal object StickyErrorControl : ComposableRenderer {

    @Composable
    override fun Render(
        viewState: PlayerViewState,
        onClick: (ReloadRequested) -> Unit,
        modifier: Modifier,
    ) {
        // When errorControl is null nothing is emitted; only its presence matters, because its
        // value is never read.
        viewState.errorControl?.let {
            val m = StickyErrorTheme.style

            // Portrait uses the screen height in dp, and any other orientation uses the width.
            val screenHeight = if (isPortrait()) {
                LocalConfiguration.current.screenHeightDp
            } else {
                LocalConfiguration.current.screenWidthDp
            }
            // The minimum height is 25.8% of that length, so 800 dp gives 206.4 dp.
            val multiplier = 0.258f

            val modifierWithBg = modifier
                .background(
                    color = m.backgroundColor,
                )
            val nonChromecastContentTitle = stringResource(StringResourceIds4.sticky_error_title)
            val nonChromecastContentMessage = stringResource(StringResourceIds4.sticky_error_message)
            val nonChromecastContentReload = stringResource(StringResourceIds4.sticky_error_button)
            PlayerError(
                modifier = modifierWithBg,
                title = nonChromecastContentTitle,
                message = nonChromecastContentMessage,
                infoMessage = null,
                reloadLabel = nonChromecastContentReload,
                containerColor = m.containerColor,
                iconTint = m.iconTint,
                titleColor = m.titleColor,
                messageColor = m.messageColor,
                reloadBackgroundColor = m.reloadBackgroundColor,
                reloadContentColor = m.reloadContentColor,
                reloadBorderStroke = m.reloadBorderStroke,
                reloadContentPadding = m.reloadContentPadding,
                reloadShape = m.reloadShape,
                reloadTextStyle = m.reloadTextStyle,
                iconSpacerHeight = m.iconSpacerHeight,
                titleBottomPadding = m.titleBottomPadding,
                messageBottomPadding = m.messageBottomPadding,
                infoMessageGap = m.infoMessageGap,
                horizontalPadding = m.horizontalPadding,
                onReloadClick = { onButtonClick(onClick) },
                topPadding = m.topPadding,
                minHeight = (screenHeight * multiplier).dp,
            )
        }
    }

    /**
     * Sends ReloadRequested itself as the event, so every click delivers the same value.
     */
    private fun onButtonClick(onClick: (ReloadRequested) -> Unit) {
        onClick(ReloadRequested)
    }
}
