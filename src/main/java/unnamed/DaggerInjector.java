/*
 * Two overloads forward a service, or a receiver with the context it was given, to the matching
 * AndroidInjection call.
 */
package unnamed;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import dagger.android.AndroidInjection;

/** dagger-android's {@link AndroidInjection} under the tree's name. */
public final class DaggerInjector {
    private DaggerInjector() {
    }

    public static void inject(Service service) {
        AndroidInjection.inject(service);
    }

    /**
     * The injector is looked up through the context's application.
     */
    public static void inject(BroadcastReceiver receiver, Context context) {
        AndroidInjection.inject(receiver, context);
    }
}
