/*
 * Holds what a broadcast registrar subclass needs: the receiver callback, the intent filter and a
 * stored context. It also keeps a volatile registered flag and a set of registered receivers for
 * subclasses to track registration state.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractBroadcastRegistrar {
    public final ReceiverCallback callback;

    public final Context context;

    public final IntentFilter filter;

    public volatile boolean registered = false;

    public final Set registeredReceivers = new HashSet();
    public AbstractBroadcastRegistrar(ReceiverCallback receiverCallback, IntentFilter intentFilter, Context context) {
        callback = receiverCallback;
        filter = intentFilter;
        // The caller's context is replaced by the result of ContextUtils2.getApplicationContext,
        // and only that result is kept in the field.
        context = ContextUtils2.getApplicationContext(context);
        this.context = context;
    }

}
