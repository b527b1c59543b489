/*
 * Passes a ConfigApplier and an optional ViewHolder2 to ViewPresenterHolder; the one-argument
 * constructor supplies null for the holder.
 */
package unnamed;

public final class ComponentWrapper extends ViewPresenterHolder {

    public ComponentWrapper(final ConfigApplier confirmation) {
        super(confirmation, null);
    }

    public ComponentWrapper(final ConfigApplier confirmation, final ViewHolder2 currentDialog) {
        super(confirmation, currentDialog);
    }
}
