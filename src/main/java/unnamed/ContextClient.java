/*
 * Builds a context-bound client and exposes the ClientHandle held by the inherited delegate.
 */
package unnamed;

import android.content.Context;

public final class ContextClient extends AdViewLifecycleHandler {
    public ContextClient(Context context) {
        // Java requires the super call first, so the null check runs only after the superclass
        // constructor has received the context.
        super(context, 0);
        ArgumentChecks.checkNotNull(context, "Context cannot be null");
    }

    public final ClientHandle getClient() {
        return delegate.getHandle();
    }
}
