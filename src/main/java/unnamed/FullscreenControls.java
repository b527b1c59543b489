/*
 * Static definitions of the enter-fullscreen and exit-fullscreen buttons. Each button pairs a skin
 * provider and its icon with a label string, an action and a visibility predicate over the player
 * view state. The two predicates differ only in the fullscreen test. So while controls are visible
 * exactly one of the two buttons shows, and while controls are hidden neither shows.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class FullscreenControls {
    public static final IconButtonPlayerControlSkinProvider enterFullscreenIcon = new IconButtonPlayerControlSkinProvider("base.enter.fullscreen.control", DrawableResources2.icon_fullscreen_enter, null, 0.0f, 0.0f, 0L, null, null, 252, null);

    public static final IconButtonPlayerControlSkinProvider exitFullscreenIcon = new IconButtonPlayerControlSkinProvider("base.exit.fullscreen.control", DrawableResources2.icon_fullscreen_exit, null, 0.0f, 0.0f, 0L, null, null, 252, null);

    /**
     * The lambda adapts the untyped Function1 to the typed predicate by casting its argument. Any
     * argument that is not a PlayerViewState throws ClassCastException.
     */
    public static final IconButtonPlayerControl enterFullscreenControl = new IconButtonPlayerControl(StringIds5.enter_fullscreen_button, enterFullscreenIcon, EnterFullscreenAction.INSTANCE, (Function1) given -> isFullscreenEnterVisible((PlayerViewState) given), null, 16, null);

    public static final IconButtonPlayerControl exitFullscreenControl = new IconButtonPlayerControl(StringIds5.exit_fullscreen_button, exitFullscreenIcon, ExitFullscreenAction.INSTANCE, (Function1) given -> isFullscreenExitVisible((PlayerViewState) given), null, 16, null);

    public static final boolean isFullscreenEnterVisible(PlayerViewState given) {
        // Shows only when the player is not fullscreen and its controls are visible. The exit
        // predicate below is the same except that it requires fullscreen.
        return !given.getPlayer().isFullscreen() && given.getPlayer().isControlsVisible();
    }

    public static final boolean isFullscreenExitVisible(PlayerViewState given) {
        return given.getPlayer().isFullscreen() && given.getPlayer().isControlsVisible();
    }

    public static final IconButtonPlayerControlSkinProvider getEnterFullscreenIcon() {
        return enterFullscreenIcon;
    }

    public static final IconButtonPlayerControl getEnterFullscreenControl() {
        return enterFullscreenControl;
    }

    public static final IconButtonPlayerControl getExitFullscreenControl() {
        return exitFullscreenControl;
    }
}
