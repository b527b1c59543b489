/*
 * Supplies the application context from a ClientModule and passes it through
 * Preconditions3.checkNotNull before returning it. Both methods do the same lookup: one returns it
 * typed as Context, the other as Object for ContextSupplier.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider2 implements ContextSupplier {
    public final ClientModule contextSupplier;

    public ContextProvider2(ClientModule contextSupplier) {
        this.contextSupplier = contextSupplier;
    }

    public final Context provideContext() {
        Context applicationContext = this.contextSupplier.getApplicationContext();
        Preconditions3.checkNotNull(applicationContext);
        return applicationContext;
    }

    @Override // unnamed.ContextSupplier
    public final Object getContext() {
        Context applicationContext = this.contextSupplier.getApplicationContext();
        Preconditions3.checkNotNull(applicationContext);
        return applicationContext;
    }
}
