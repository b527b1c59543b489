/*
 * Fixed sticky-player configuration for the closed state, shared through INSTANCE: the title is
 * always the closed message, there is no subtitle and the player is disabled.
 */
package unnamed;

public final class StickyPlayerClosedConfig implements StickyPlayerConfig {
    public static final StickyPlayerClosedConfig INSTANCE = new StickyPlayerClosedConfig();
    public static final String closedMessage = "sticky player closed";

    @Override
    public String getTitle() {
        return closedMessage;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
