/*
 * Copies the dp value from the second DpState into the first, rejecting nulls.
 */
package unnamed;

public abstract class UserStateCopier {
    public static final void copyState(DpState dpState, DpState state) {
        dpState.getClass();
        state.getClass();
        dpState.setDp(state.getDp());
    }
}
