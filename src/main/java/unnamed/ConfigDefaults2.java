/*
 * Holds one shared overflow menu entry, built once at class load. Its action always produces the
 * exit-fullscreen event, and it is always enabled whatever the player state.
 */
package unnamed;

public abstract class ConfigDefaults2 {
    public static final OverflowMenuItem defaultConfig;

    static {
        // The same string resource is passed twice, and both lambdas cast the generic state to
        // PlayerViewState before delegating.
        defaultConfig = new OverflowMenuItem(MenuIcons.defaultIcon(), MenuStrings.overflow_immersive_mode, MenuStrings.overflow_immersive_mode, null,
                state -> createAction((PlayerViewState) state), state -> isEnabled((PlayerViewState) state), 8, null);
    }

    public static PlayerEvent2 createAction(PlayerViewState state) {
        return ExitFullscreenAction.INSTANCE;
    }

    public static boolean isEnabled(PlayerViewState state) {
        return true;
    }

    public static final OverflowMenuItem getDefaultConfig() {
        return defaultConfig;
    }
}
