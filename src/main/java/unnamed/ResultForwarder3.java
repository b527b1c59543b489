/*
 * Converts the received LoadAdError with toRemoteError before handing it to the delegate. A
 * RemoteException thrown by onError is logged and not rethrown, so onResult never propagates it.
 */
package unnamed;

import android.os.RemoteException;

/**
 * A {@link ResultCallback2} that forwards the received error to the provided {@link ResultDelegate}.
 */
public final class ResultForwarder3 implements ResultCallback2 {
    public final ResultDelegate delegate;
    public final AdEventCallback listener;
    public final ClientManager tracker;

    public ResultForwarder3(final ClientManager tracker, final ResultDelegate delegate, final AdEventCallback listener) {
        this.tracker = tracker;
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public final void onResult(final LoadAdError adError) {
        try {
            delegate.onError(adError.toRemoteError());
        } catch (final RemoteException e) {
            Logger9.e("", e);
        }
    }
}
