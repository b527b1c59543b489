/*
 * Compose control that draws a playlist button from a skin and turns a click into a player event.
 * Render draws nothing unless playback is in an active state on a ready, unblocked player. In that
 * case shouldShow decides whether the button is visible or kept as an invisible, disabled
 * placeholder, and isEnabled further gates clicks. A click asks the event function for an event
 * and forwards it only when the result is non-null.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Immutable
data class PlaylistButtonPlayerControl(
    @StringRes val description: Int,
    private val skinProvider: PlaylistButtonPlayerControlSkinProvider,
    private val event: (PlayerViewState) -> PlayerEvent2?,
    val shouldShow: (PlayerViewState) -> Boolean,
    val isEnabled: (PlayerViewState) -> Boolean = { true },
) : ComposableRenderer {

    @Composable
    override fun Render(
        state: PlayerViewState,
        onEvent: (PlayerEvent2) -> Unit,
        modifier: Modifier,
    ) {
        if (isPlaybackActive(state)) {
            val visible = shouldShow(state)
            val skin = skinProvider.skin()
            // A hidden button keeps its size and padding but gets a transparent painter and tint
            // and no description, so it still takes up its space.
            PlayerIconButton(
                icon = if (visible) painterResource(skin.icon) else ColorPainter(Color.Transparent),
                tint = if (visible) skin.tint else Color.Transparent,
                iconSize = skin.iconSize,
                size = skin.size,
                padding = skin.padding,
                description = if (visible) stringResource(description) else null,
                onClick = { onPlaylistClick(this, state, onEvent) },
                modifier = modifier,
                enabled = visible && isEnabled(state),
            )
        }
    }

    // True only for PLAYING, PAUSED, BUFFERING, SEEKING and ENDED, and then only on a ready,
    // unblocked player; any other state removes the button entirely.
    private fun isPlaybackActive(state: PlayerViewState): Boolean =
        when (state.player.playbackState) {
            PlaybackState3.PLAYING,
            PlaybackState3.PAUSED,
            PlaybackState3.BUFFERING,
            PlaybackState3.SEEKING,
            PlaybackState3.ENDED,
            ->
                state.player.isReady && !state.player.status.isBlocked
            else -> false
        }

    companion object {
        fun onPlaylistClick(
            playlistButton: PlaylistButtonPlayerControl,
            state: PlayerViewState,
            onEvent: (PlayerEvent2) -> Unit
        ) {
            // A null event from the mapping is dropped, so the click does nothing.
            playlistButton.event(state)?.let(onEvent)
        }
    }
}
