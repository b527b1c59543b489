/*
 * Wraps AvailabilityFlags in a StateWrapper, and isEnabled returns the wrapped value's
 * isAvailable.
 */
package unnamed;

public final class EnabledState extends StateWrapper {
    public EnabledState(AvailabilityFlags flagsAvailable) {
        super(flagsAvailable);
    }

    public final boolean isEnabled() {
        return ((AvailabilityFlags) getValue()).isAvailable();
    }
}
