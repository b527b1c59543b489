/*
 * Static helper that asks a ServiceComponent to create a loader with the application, then passes
 * it through Preconditions3.requireNonNull.
 */
package unnamed;

import android.app.Application;

public abstract class ServiceProviders implements Factory2 {
    public static LoadListener provideService(ServiceComponent instance, final Application application) {
        return Preconditions3.requireNonNull(instance.createLoader(application));
    }
}
