/*
 * Static provider that asks a ServiceComponent for the application's service and passes the result
 * through Preconditions3.checkNotNull.
 */
package unnamed;

import android.app.Application;

public abstract class ServiceModule implements Factory2 {
    public static LoadListener provideService(ServiceComponent worker, Application application) {
        return Preconditions3.checkNotNull(worker.createService(application));
    }
}
