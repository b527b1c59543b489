/*
 * Converts a binder object to an OutOfContextTester. null gives null, and a local interface of
 * that type found under the descriptor is returned as is. Any other binder is cast to IBinder and
 * wrapped in a new OutOfContextTester.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class OutOfContextTesterBinderConverter implements BinderConverter {

    @Override
    public final Object asOutOfContextTester(Object binder) {
        if (binder == null) {
            return null;
        }
        IBinder binder2 = (IBinder) binder;
        IInterface localInterface = binder2.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
        if (localInterface instanceof OutOfContextTester) {
            return (OutOfContextTester) localInterface;
        }
        return new OutOfContextTester(binder2);
    }
}
