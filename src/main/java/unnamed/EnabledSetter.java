/*
 * Listener action that sets an AdRewardListener's enabled state to the flag fixed at construction.
 */
package unnamed;

public final class EnabledSetter implements ListenerAction {
    @Override
    public final void apply(Object obj) {
        ((AdRewardListener) obj).setEnabled(enabled);
    }

    public EnabledSetter(boolean bl) {
        this.enabled = bl;
    }

    public final boolean enabled;
}
