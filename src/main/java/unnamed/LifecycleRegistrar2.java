/*
 * Declares one hook that registers application activity lifecycle callbacks with an implementer.
 */
package unnamed;

import android.app.Application;

public interface LifecycleRegistrar2 {
    void registerCallbacks(Application.ActivityLifecycleCallbacks callbacks);
}
