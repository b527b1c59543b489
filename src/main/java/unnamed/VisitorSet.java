/*
 * Forwards sign-in signals and ad errors to the registered listeners. Each event is wrapped in its
 * own notification object and passed to notifyListeners.
 */
package unnamed;

import java.util.Set;

public final class VisitorSet extends ListenerRegistry implements SignInListener {
    public VisitorSet(Set set) {
        super(set);
    }

    @Override
    public final void onSignal(SignalListener signalListener) {
        notifyListeners(new SignalNotification(signalListener));
    }

    @Override
    public final void onAdError(AdErrorEvent adErrorEvent) {
        notifyListeners(new AdErrorNotification(adErrorEvent));
    }
}
