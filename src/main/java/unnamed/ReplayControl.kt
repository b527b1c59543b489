/*
 * Draws a replay button with a caption under it once playback has ended, but only when the player
 * allows replay; in every other state it draws nothing. Icon, size, colors and text style all come
 * from LocalReplayControlStyle, so the look depends on whichever style the composition provides.
 * Both the column and the icon button send the same ReplayAction to the caller's callback, so a
 * tap anywhere on the control asks for a replay.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

object ReplayControl : ComposableRenderer {
    @Composable
    override fun Render(
        componentState: PlayerViewState,
        onVideoAction: (ReplayAction) -> Unit,
        modifier: Modifier
    ) {
        // Both conditions must hold: ENDED with isReplayEnabled false shows nothing, and a
        // replay-enabled player in any state other than ENDED also shows nothing.
        val replayVisible = componentState.player.playbackState == PlaybackState2.ENDED &&
            componentState.player.isReplayEnabled
        if (replayVisible) {
            Column(
                modifier = modifier.clickable { dispatchReplay(onVideoAction) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The button has its own onClick, so a tap on the icon is handled by the button;
                // the column's clickable covers the caption and the remaining space.
                PlayerIconButton(
                    painter = painterResource(LocalReplayControlStyle.current.iconRes),
                    size = LocalReplayControlStyle.current.buttonSize,
                    contentDescription = stringResource(StringResIds.replay),
                    onClick = { triggerReplay(onVideoAction) },
                    color = LocalReplayControlStyle.current.iconColor,
                    backgroundColor = LocalReplayControlStyle.current.backgroundColor
                )
                Text(
                    text = stringResource(
                        StringResIds.replay_text
                    ),
                    color = LocalReplayControlStyle.current.textColor,
                    textAlign = TextAlign.Center,
                    style = LocalReplayControlStyle.current.textStyle,

                )
            }
        }
    }

    /**
     * dispatchReplay and triggerReplay send the identical ReplayAction object; one serves the
     * column and the other serves the icon button.
     */
    private fun dispatchReplay(onVideoAction: (ReplayAction) -> Unit) =
        onVideoAction(ReplayAction)

    private fun triggerReplay(onVideoAction: (ReplayAction) -> Unit) =
        onVideoAction(ReplayAction)
}
