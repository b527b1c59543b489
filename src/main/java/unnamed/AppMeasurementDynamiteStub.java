/*
 * Binder stub base for the IAnalyticsService interface. The constructor and asInterface both use
 * the same interface descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AppMeasurementDynamiteStub extends Stub4 implements IAnalyticsService {
    public static IAnalyticsService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
        // A same-process binder yields its local implementation directly; otherwise the binder is
        // wrapped in AppMeasurementDynamiteProxy. A null binder gives null.
        return queryLocalInterface instanceof IAnalyticsService ? (IAnalyticsService) queryLocalInterface : new AppMeasurementDynamiteProxy(iBinder);
    }

    protected AppMeasurementDynamiteStub() {
        super("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
    }
}
