/*
 * Fans each playback state callback out to a fixed set of listeners through notifyListeners. Every
 * callback is synchronized on this instance, so two notifications never overlap here. onProgress
 * wraps its value in a ProgressNotification instead of a lambda.
 */
package unnamed;

import java.util.Set;

public final class MulticastListener extends ListenerRegistry implements StateListener2 {
    public MulticastListener(Set listeners) {
        super(listeners);
    }

    @Override
    public final synchronized void onStart() {
        notifyListeners(listener -> ((StateListener2) listener).onStart());
    }

    @Override
    public final synchronized void onResume() {
        notifyListeners(listener -> ((StateListener2) listener).onResume());
    }

    @Override
    public final synchronized void onPause() {
        notifyListeners(listener -> ((StateListener2) listener).onPause());
    }

    @Override
    public final synchronized void onProgress(int i) {
        notifyListeners(new ProgressNotification(i));
    }

    @Override
    public final synchronized void onBuffering() {
        notifyListeners(listener -> ((StateListener2) listener).onBuffering());
    }

    @Override
    public final synchronized void onEnd() {
        notifyListeners(listener -> ((StateListener2) listener).onEnd());
    }
}
