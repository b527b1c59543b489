/*
 * Copies three booleans out of a PermissionConfig once, at construction, and exposes them through
 * getters; later changes to the config's fields do not reach an existing instance.
 */
package unnamed;

public final class PermissionFlags {
    public final boolean allowInline;
    public final boolean allowBackground;
    public final boolean allowSkip;

    public PermissionFlags(PermissionConfig config) {
        allowInline = config.allowInline;
        allowBackground = config.allowBackground;
        allowSkip = config.allowSkip;
    }

    public boolean isSkipAllowed() {
        return allowSkip;
    }

    public boolean isBackgroundAllowed() {
        return allowBackground;
    }

    public boolean isInlineAllowed() {
        return allowInline;
    }
}
