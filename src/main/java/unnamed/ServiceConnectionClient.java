/*
 * Abstract ClientContext subclass whose constructor forwards context, looper and both callbacks,
 * passing 116 instead of the int argument and null instead of the string.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public abstract class ServiceConnectionClient extends ClientContext {

    public ServiceConnectionClient(final Context context, final Looper looper, final int n, final ClientContext.ConnectedCallback connectionCallbacks, final ClientContext.FailedCallback connectionFailedListener, final String s) {
        super(context, looper, 116, connectionCallbacks, connectionFailedListener, null);
    }
}
