/*
 * Base Binder stub for the fetch-bitmap task interface. asInterface returns null for a null
 * binder. It returns the local object when the binder lives in this process under the same
 * descriptor. Otherwise it returns a FetchBitmapTaskProxy wrapping the remote binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class FetchBitmapTaskStub extends BinderStub implements FetchBitmapTask {
    public static FetchBitmapTask asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.media.internal.IFetchBitmapTask");
        return iInterfaceQueryLocalInterface instanceof FetchBitmapTask ? (FetchBitmapTask) iInterfaceQueryLocalInterface : new FetchBitmapTaskProxy(iBinder);
    }

    protected FetchBitmapTaskStub() {
        super("com.google.android.gms.cast.framework.media.internal.IFetchBitmapTask");
    }
}
