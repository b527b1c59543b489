/*
 * Builds the sticky-player variants of six icon-button controls once, at class load: play, pause,
 * mute on, mute off, enter fullscreen and close. For each, a base skin is copied with a sticky id
 * and styling. That skin then goes into a copy of the matching base control, for some together
 * with state predicates. The getters return these shared instances, so every caller sees the same
 * objects.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.unit.Dp;

public abstract class StickyControls {

    /**
     * Sticky skins; each is also embedded in the matching button below.
     */
    public static final IconButtonPlayerControlSkinProvider closeControl;
    public static final IconButtonPlayerControlSkinProvider fullscreenControl;
    public static final IconButtonPlayerControlSkinProvider muteOffControl;
    public static final IconButtonPlayerControlSkinProvider muteOnControl;
    public static final IconButtonPlayerControlSkinProvider pauseControl;
    public static final IconButtonPlayerControlSkinProvider playControl;
    /**
     * Sticky buttons. As final statics assigned in the static block, each getter always returns
     * the same instance.
     */
    public static final IconButtonPlayerControl playButton;
    public static final IconButtonPlayerControl pauseButton;
    public static final IconButtonPlayerControl muteOnButton;
    public static final IconButtonPlayerControl muteOffButton;
    public static final IconButtonPlayerControl fullscreenButton;
    public static final IconButtonPlayerControl closeButton;

    static {
        IconButtonPlayerControlSkinProvider iconButtonPlayerControlSkinProviderInvoke = PlayTransportControls.getControlConfig();
        ColorPalette2 colorPalette = ColorPalette2.INSTANCE;
        // Play skin: a new id, the dp values 44 and 22, the palette's primary colour and a circle
        // shape. Pause below is built the same way.
        IconButtonPlayerControlSkinProvider iconButtonPlayerControlSkinProviderCopyDefaults = IconButtonPlayerControlSkinProvider.copyDefaults(iconButtonPlayerControlSkinProviderInvoke, "sticky.play.transport.control", 0, null, Dp.constructor_impl(44.0F), Dp.constructor_impl(22.0F), colorPalette.getPrimaryColor(), RoundedCornerShapeKt.getCircleShape(), null, 134, null);
        playControl = iconButtonPlayerControlSkinProviderCopyDefaults;
        IconButtonPlayerControl iconButtonPlayerControlInvoke = PlayTransportControls.getControlSpec();
        // The play button is a copy of the base play control carrying the sticky play skin.
        playButton = IconButtonPlayerControl.copyWithDefaults$default(iconButtonPlayerControlInvoke, 0, iconButtonPlayerControlSkinProviderCopyDefaults, null, null, null, 29, null);
        IconButtonPlayerControlSkinProvider iconButtonPlayerControlSkinProviderCopyDefaults2 = IconButtonPlayerControlSkinProvider.copyDefaults(PauseControlHolder.getPauseControlConfig(), "sticky.pause.transport.control", 0, null, Dp.constructor_impl(44.0F), Dp.constructor_impl(22.0F), colorPalette.getPrimaryColor(), RoundedCornerShapeKt.getCircleShape(), null, 134, null);
        pauseControl = iconButtonPlayerControlSkinProviderCopyDefaults2;
        IconButtonPlayerControl iconButtonPlayerControlInvoke2 = PauseControlHolder.getPauseControlTransport();
        pauseButton = IconButtonPlayerControl.copyWithDefaults$default(iconButtonPlayerControlInvoke2, 0, iconButtonPlayerControlSkinProviderCopyDefaults2, null, null, null, 29, null);
        IconButtonPlayerControlSkinProvider muteOnConfig = MuteControls.getMuteOnConfig();
        // The four remaining skins get a sticky id and ColorPolicy.STICKY instead of explicit dp
        // values, colour and shape.
        ColorPolicy colorPolicy = ColorPolicy.STICKY;
        IconButtonPlayerControlSkinProvider iconButtonPlayerControlSkinProviderCopyDefaults3 = IconButtonPlayerControlSkinProvider.copyDefaults(muteOnConfig, "sticky.mute.on.control", 0, null, 0.0f, 0.0f, 0L, null, colorPolicy, 126, null);
        muteOnControl = iconButtonPlayerControlSkinProviderCopyDefaults3;
        IconButtonPlayerControl muteOnSpec = MuteControls.getMuteOnControl();
        // muteOn's first predicate is true when MuteStates reports the state enabled, and
        // muteOff's is its negation. So for any state exactly one of the two is true. The second
        // predicate of both is always true.
        muteOnButton = IconButtonPlayerControl.copyWithDefaults$default(muteOnSpec, 0, iconButtonPlayerControlSkinProviderCopyDefaults3, null, state -> isMuteOnShown((PlayerViewState) state), state -> isMuteOnAvailable((PlayerViewState) state), 5, null);
        IconButtonPlayerControlSkinProvider iconButtonPlayerControlSkinProviderCopyDefaults4 = IconButtonPlayerControlSkinProvider.copyDefaults(MuteControls.getMuteOffConfig(), "sticky.mute.off.control", 0, null, 0.0f, 0.0f, 0L, null, colorPolicy, 126, null);
        muteOffControl = iconButtonPlayerControlSkinProviderCopyDefaults4;
        IconButtonPlayerControl muteOffSpec = MuteControls.getMuteOffControl();
        muteOffButton = IconButtonPlayerControl.copyWithDefaults$default(muteOffSpec, 0, iconButtonPlayerControlSkinProviderCopyDefaults4, null, state -> isMuteOffShown((PlayerViewState) state), state -> isMuteOffAvailable((PlayerViewState) state), 5, null);
        IconButtonPlayerControlSkinProvider iconButtonPlayerControlSkinProviderCopyDefaults5 = IconButtonPlayerControlSkinProvider.copyDefaults(FullscreenControls.getEnterFullscreenIcon(), "sticky.enter.fullscreen.control", 0, null, 0.0f, 0.0f, 0L, null, colorPolicy, 126, null);
        fullscreenControl = iconButtonPlayerControlSkinProviderCopyDefaults5;
        IconButtonPlayerControl iconButtonPlayerControlEnterFullscreenControl = FullscreenControls.getEnterFullscreenControl();
        // Fullscreen gets one predicate that is always true and no second predicate.
        fullscreenButton = IconButtonPlayerControl.copyWithDefaults$default(iconButtonPlayerControlEnterFullscreenControl, 0, iconButtonPlayerControlSkinProviderCopyDefaults5, null, state -> isFullscreenShown((PlayerViewState) state), null, 21, null);
        IconButtonPlayerControlSkinProvider iconButtonPlayerControlSkinProviderCopyDefaults6 = IconButtonPlayerControlSkinProvider.copyDefaults(CloseControls.getCloseConfigBase(), "sticky.close.control", 0, null, 0.0f, 0.0f, 0L, null, colorPolicy, 126, null);
        closeControl = iconButtonPlayerControlSkinProviderCopyDefaults6;
        IconButtonPlayerControl iconButtonPlayerControl = CloseControls.getCloseButtonBase();
        // Close additionally carries StickyPlayerClosedConfig.INSTANCE and a predicate that is
        // always true.
        closeButton = IconButtonPlayerControl.copyWithDefaults$default(iconButtonPlayerControl, 0, iconButtonPlayerControlSkinProviderCopyDefaults6, StickyPlayerClosedConfig.INSTANCE, state -> isCloseShown((PlayerViewState) state), null, 17, null);
    }

    /**
     * Ignores the state and always answers true, as do isMuteOffAvailable, isCloseShown and
     * isMuteOnAvailable.
     */
    public static boolean isFullscreenShown(PlayerViewState state) {
        return true;
    }

    public static boolean isMuteOffAvailable(PlayerViewState state) {
        return true;
    }

    /**
     * True when the state's mute state is enabled; isMuteOffShown returns the opposite.
     */
    public static boolean isMuteOnShown(PlayerViewState state) {
        return MuteStates.forState(state).isEnabled();
    }

    public static boolean isCloseShown(PlayerViewState state) {
        return true;
    }

    public static boolean isMuteOffShown(PlayerViewState state) {
        return !MuteStates.forState(state).isEnabled();
    }

    public static boolean isMuteOnAvailable(PlayerViewState state) {
        return true;
    }

    public static final IconButtonPlayerControl getCloseButton() {
        return closeButton;
    }

    public static final IconButtonPlayerControl getFullscreenButton() {
        return fullscreenButton;
    }

    public static final IconButtonPlayerControl getMuteOffButton() {
        return muteOffButton;
    }

    public static final IconButtonPlayerControl getMuteOnButton() {
        return muteOnButton;
    }

    public static final IconButtonPlayerControl getPauseButton() {
        return pauseButton;
    }

    public static final IconButtonPlayerControl getPlayButton() {
        return playButton;
    }
}
