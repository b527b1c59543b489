/*
 * Builds the player's pause control: its label, its round icon-button skin and a state check. The
 * check is true only while the player is in the PLAYING state and also ready.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Color;

public abstract class PauseControls {
    /**
     * Wires the pause string, the skin from createPauseButton, the slot singleton and a predicate
     * that evaluates isPlaying on each PlayerViewState.
     */
    public static final PlayerControl createPauseControl(PlayerButtonStyle style) {
        style.getClass();
        return new PlayerControl(
                StringResources14.pause,
                createPauseButton(style),
                ControlSlot.INSTANCE,
                state -> isPlaying((PlayerViewState) state),
                null,
                16,
                null
        );
    }

    /**
     * Styles a circular pause icon button using the palette's background and icon colors. Its size
     * and icon size come from the given style.
     */
    public static final IconButtonPlayerControlSkinProvider createPauseButton(PlayerButtonStyle style) {
        style.getClass();
        return new IconButtonPlayerControlSkinProvider(
                "abc.pause.control",
                DrawableResourceIds.icon_pause_unified,
                Color.box_impl(ColorPalette2.INSTANCE.getBackgroundColor()),
                style.getSize(),
                style.getIconSize(),
                ColorPalette2.INSTANCE.getIconColor(),
                RoundedCornerShapeKt.getCircleShape(),
                null,
                128,
                null
        );
    }

    public static boolean isPlaying(PlayerViewState state) {
        state.getClass();
        if (state.getPlayer().getPlaybackState() == PlaybackState3.PLAYING) {
            // Playing alone is not enough; a player that is not yet ready reports false.
            return state.getPlayer().isReady();
        }
        return false;
    }
}
