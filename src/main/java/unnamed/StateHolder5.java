/*
 * Mutable holder for an enabled flag and a counter, which start at false and zero.
 */
package unnamed;

public final class StateHolder5 {
    public boolean enabled;
    public int count;

    public StateHolder5(StateHolderConfig config) {
    }
}
