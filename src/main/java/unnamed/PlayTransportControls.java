/*
 * Defines the static sizes and the play control built from them. A ControlConfig holds the large
 * play icon, a 60 dp expanded size and a 48 dp compact size. A ControlButton then binds that
 * config to the play label and PlayControlHandler. The button's predicate is true only while the
 * player is paused and ready.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;

public abstract class PlayTransportControls {
	public static final float expandedSize;
	public static final float compactSize;
	public static final ControlConfig controlConfig;
	public static final ControlButton controlSpec;

	public static boolean controlSpec$lambda$0(PlayerViewState state) {
		state.getClass();
		return state.getPlayer().getPlaybackState() == PlaybackState3.PAUSED
				&& state.getPlayer().isReady();
	}

	public static final float getExpandedSize() {
		return expandedSize;
	}

	public static final float getCompactSize() {
		return compactSize;
	}

	public static final ControlConfig getControlConfig() {
		return controlConfig;
	}

	public static final ControlButton getControlSpec() {
		return controlSpec;
	}

	static {
		// The sizes are assigned before controlConfig because its constructor reads them.
		expandedSize = Dp.constructor_impl(60.0f);
		compactSize = Dp.constructor_impl(48.0f);
		controlConfig = new ControlConfig("base.play.transport.control",
				IconResIds.icon_play_large,
				null,
				expandedSize,
				compactSize,
				0L,
				null,
				null,
				228,
				null);

		controlSpec = new ControlButton(StringResIds.play,
				controlConfig,
				PlayControlHandler.INSTANCE,
				state -> controlSpec$lambda$0((PlayerViewState) state),
				null,
				16,
				null);
	}
}
