/*
 * Finds the ApplicationHost.Provider for a context by checking whether its application context
 * implements that interface, and returns null when it does not.
 */
package unnamed;

import android.content.Context;

public abstract class ApplicationHostLookup {

    public static final ApplicationHost.Provider getApplicationHost(Context context) {
        Object object = context.getApplicationContext();
        if (object instanceof ApplicationHost.Provider) {
            return (ApplicationHost.Provider)object;
        }
        return null;
    }
}
