/*
 * Holds a mutable MethodBuilder; setState rejects null before replacing it.
 */
package unnamed;

public final class StateHolder3 {
    public MethodBuilder state;

    public final void setState(MethodBuilder value) {
        value.getClass();
        this.state = value;
    }
}
