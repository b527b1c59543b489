/*
 * Runs a consumer on the current value of an AtomicReference and does nothing when that value is
 * null. RemoteException and NullPointerException from the consumer are logged and swallowed; other
 * exceptions still reach the caller.
 */
package unnamed;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public abstract class RemoteCallUtil
{
    public static void invoke(final AtomicReference atomicReference, final Consumer3 consumer3) {
        final Object value = atomicReference.get();
        if (value == null) {
            return;
        }
        try {
            consumer3.accept(value);
        }
        catch (RemoteException t) {
            Logger5.logError("#007 Could not call remote method.", t);
        }
        catch (NullPointerException ex) {
            Logger5.logException("NullPointerException occurs when invoking a method from a delegating listener.", ex);
        }
    }
}
