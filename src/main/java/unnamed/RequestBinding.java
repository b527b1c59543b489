/*
 * Immutable holder pairing a FilterPredicate target with an enabled flag and a label.
 */
package unnamed;

public class RequestBinding {
    public final FilterPredicate target;
    public final boolean enabled;
    public final String label;

    public RequestBinding(FilterPredicate target, boolean enabled, String label) {
        this.target = target;
        this.enabled = enabled;
        this.label = label;
    }
}
