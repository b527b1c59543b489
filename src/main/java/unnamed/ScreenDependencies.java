package unnamed;

/**
 * Exposes the player, theme, navigator and store that a screen depends on.
 */
public interface ScreenDependencies extends CopyableState, ScreenAware {
    ScreenTimeline getPlayer();
    NameResolver getTheme();
    ScreenNavigator getNavigator();
    ScreenStore getStore();
}
