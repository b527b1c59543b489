/*
 * Broadcasts onStarted and onStopped to each listener in the set given to ListenerRegistry. It
 * does this by handing notifyListeners a lambda that calls the same method on each listener.
 */
package unnamed;

import java.util.Set;

public final class LifecycleListenerSet extends ListenerRegistry implements LifecycleCallbacks2 {
    public LifecycleListenerSet(Set set) {
        super(set);
    }

    @Override // unnamed.LifecycleCallbacks2
    public final void onStarted() {
        notifyListeners(listener -> ((LifecycleCallbacks2) listener).onStarted());
    }

    @Override // unnamed.LifecycleCallbacks2
    public final void onStopped() {
        notifyListeners(listener -> ((LifecycleCallbacks2) listener).onStopped());
    }
}
