/*
 * Builds one shared seek-back and one seek-forward skip button in the static initializer and hands
 * them out, with their skin providers, through static getters. Both buttons take canSeek, via
 * canSeekPredicate, as the check on whether they apply to a PlayerViewState. The forward button
 * also receives isNotEnded in the slot where the back button passes null. Static initialization
 * runs once per class load, so every caller gets the same four objects.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class SeekTransportControls {
    /**
     * Must stay above the static block: field initializers and static blocks run in textual order,
     * so moving this below it would leave it null when both buttons are built.
     */
    public static final Function1 canSeekPredicate = (Function1<PlayerViewState, Boolean>) SeekTransportControls::canSeek;
    public static final IconButtonPlayerControlSkinProvider seekBackControl;

    public static final IconButtonPlayerControlSkinProvider seekForwardControl;
    public static final IconButtonPlayerControl seekBackButton;
    public static final IconButtonPlayerControl seekForwardButton;

    public static final IconButtonPlayerControlSkinProvider getSeekBackControl() {
        return seekBackControl;
    }


    public static final IconButtonPlayerControlSkinProvider getSeekForwardControl() {
        return seekForwardControl;
    }


    public static final IconButtonPlayerControl getSeekBackButton() {
        return seekBackButton;
    }


    public static final IconButtonPlayerControl getSeekForwardButton() {
        return seekForwardButton;
    }

    // Seeking is offered only in an active playback state, when the player allows it and the layout shows all controls.
    public static boolean canSeek(PlayerViewState state) {
        // ENDED is among the accepted states, so canSeek alone is true for a finished, seekable
        // item in the ALL layout. PLAYING with a seek policy whose isDisabled is true yields
        // false.
        return (state.getPlayer().getPlaybackState() == PlaybackState3.PLAYING || state.getPlayer().getPlaybackState() == PlaybackState3.PAUSED || state.getPlayer().getPlaybackState() == PlaybackState3.BUFFERING || state.getPlayer().getPlaybackState() == PlaybackState3.SEEKING || state.getPlayer().getPlaybackState() == PlaybackState3.ENDED) && state.getPlayer().isSeekable() && !state.getPlayer().getSeekPolicy().isDisabled() && state.getPlayer().getLayoutMode() == LayoutMode2.ALL;
    }

    public static boolean isNotEnded(PlayerViewState state) {
        return state.getPlayer().getPlaybackState() != PlaybackState3.ENDED;
    }

    static {
        seekBackControl = new IconButtonPlayerControlSkinProvider("base.seek.back.transport.control", DrawableResourceIds.icon_skip_backward, null, 0.0F, 0.0F, 0L, null, null, 252, null);
        seekForwardControl = new IconButtonPlayerControlSkinProvider("base.seek.forward.transport.control", DrawableResourceIds.icon_skip_forward, null, 0.0F, 0.0F, 0L, null, null, 252, null);
        seekBackButton = new IconButtonPlayerControl(StringResources14.skip_backward, seekBackControl, ControlAction.SeekBackAction.INSTANCE, SeekTransportControls.canSeekPredicate, null, 16, null);
        seekForwardButton = new IconButtonPlayerControl(StringResources14.skip_forward, seekForwardControl, ControlAction.SeekForwardAction.INSTANCE, SeekTransportControls.canSeekPredicate, (Function1)(Function1<PlayerViewState, Boolean>)SeekTransportControls::isNotEnded);
    }
}
