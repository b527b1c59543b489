/*
 * Broadcasts onPrimary or onSecondary to the listeners held by the ListenerRegistry built from the
 * given set, casting each to StatusListener.
 */
package unnamed;

import java.util.Set;

public final class StatusNotifier extends ListenerRegistry {
    public StatusNotifier(Set set) {
        super(set);
    }

    public final void notifyPrimary() {
        notifyListeners(listener -> ((StatusListener) listener).onPrimary());
    }

    public final void notifySecondary() {
        notifyListeners(listener -> ((StatusListener) listener).onSecondary());
    }
}
