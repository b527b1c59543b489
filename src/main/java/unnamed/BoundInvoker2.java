/*
 * Function0 that captures a StateOwner and one of its State values, and on each invoke passes both
 * to StateOwner.State.evaluate and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class BoundInvoker2 implements Function0 {
    public final StateOwner owner;
    public final StateOwner.State state;

    public BoundInvoker2(StateOwner owner, StateOwner.State state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public Object invoke() {
        return StateOwner.State.evaluate(owner, state);
    }
}
