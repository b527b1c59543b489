/*
 * Forwards a boolean toggle to the held target: true calls ToggleTarget.enable and false calls
 * ToggleTarget.disable.
 */
package unnamed;

public final class ToggleListener implements ToggleCallback {

    public final ToggleTarget target;

    public ToggleListener(ToggleTarget target) {
        this.target = target;
    }

    @Override
    public final void onToggle(boolean z) {
        if (z) {
            ToggleTarget.enable(this.target);
        } else {
            ToggleTarget.disable(this.target);
        }
    }
}
