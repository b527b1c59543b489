/*
 * Callback-registration contract that takes Android ActivityLifecycleCallbacks.
 */
package unnamed;

import android.app.Application;

public interface LifecycleRegistrar {
    void registerLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback);
}
