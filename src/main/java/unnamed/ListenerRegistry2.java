/*
 * Tracks two listener lists in one shared instance. Only the list that addActiveListener fills
 * decides whether ListenerNotifier runs. That list is returned by getActiveListeners and tested by
 * hasActiveListeners, while addListener and getListeners use the other list. Both getters return
 * live read-only views.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ListenerRegistry2 {

    public static ListenerRegistry2 instance = new ListenerRegistry2();

    public final ArrayList<Listener> activeListeners = new ArrayList<>();
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public static ListenerRegistry2 getInstance() {
        return instance;
    }

    public Collection<Listener> getActiveListeners() {
        return Collections.unmodifiableCollection(this.listeners);
    }

    public void addListener(Listener listener) {
        // Adding here never starts ListenerNotifier.
        this.activeListeners.add(listener);
    }

    public Collection<Listener> getListeners() {
        return Collections.unmodifiableCollection(this.activeListeners);
    }

    /**
     * The listener is removed from both lists, first occurrence only. The notifier stops only when
     * this call empties the checked list.
     */
    public void removeListener(Listener listener) {
        boolean wasActive = hasActiveListeners();
        this.activeListeners.remove(listener);
        this.listeners.remove(listener);
        if (wasActive && !hasActiveListeners()) {
            ListenerNotifier.getInstance().stop();
        }
    }

    /**
     * The notifier starts only on the transition from empty to non-empty. Duplicates are accepted
     * and each one needs its own removal.
     */
    public void addActiveListener(Listener listener) {
        boolean wasActive = hasActiveListeners();
        this.listeners.add(listener);
        if (!wasActive) {
            ListenerNotifier.getInstance().start();
        }
    }

    public boolean hasActiveListeners() {
        return this.listeners.size() > 0;
    }
}
