/*
 * Keeps the StateSource given at construction and returns it unchanged from getState.
 */
package unnamed;

public final class StateHolder implements Stateful {
    public final StateSource state;

    public StateHolder(StateSource state) {
        this.state = state;
    }

    public final StateSource getState() {
        return this.state;
    }
}
