/*
 * Single-method enabled check. ALWAYS_TRUE always reports enabled, and DEFAULT holds the Default
 * singleton, which is not itself a ToggleCheck.
 */
package unnamed;

public interface ToggleCheck {
    static Default DEFAULT = Default.INSTANCE;
    static ToggleCheck ALWAYS_TRUE = ToggleCheck::alwaysTrue;

    static boolean alwaysTrue() {
        return true;
    }

    boolean isEnabled();

    final class Default {
        public static final Default INSTANCE = new Default();
    }
}
