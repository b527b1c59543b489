/*
 * Pair of a label and an enabled flag, both set once in the constructor and read through getters.
 */
package unnamed;

public class NamedToggle {

    public final String label;
    public final boolean enabled;

    public NamedToggle(boolean enabled, String label) {
        this.enabled = enabled;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
