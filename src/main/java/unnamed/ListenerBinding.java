/*
 * Adapts an AdSlot listener callback into a call on an AdManager2, carrying a fixed key and label
 * with each change.
 */
package unnamed;

public final class ListenerBinding implements AdSlot.Listener {
    public final AdManager2 owner;
    public final String key;
    public final String label;

    public ListenerBinding(AdManager2 adManager2, String str, String str2) {
        this.owner = adManager2;
        this.key = str;
        this.label = str2;
    }

    @Override
    public final void onChanged(AdSlot adSlot) {
        // The argument order is key, then the changed slot, then label.
        this.owner.onSlotChanged(this.key, adSlot, this.label);
    }
}
