/*
 * Provider that builds a new ContextBoundService on each get from the static Defaults2.DEFAULT
 * registry and the Context of its context holder.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.content.Context;

public final class ContextBoundProvider implements KeySetProvider {
    public final Provider2 appContextSource;
    public final Provider2 contextHolder;

    public ContextBoundProvider(Provider2 appContextSource, Provider2 contextHolder) {
        this.appContextSource = appContextSource;
        this.contextHolder = contextHolder;
    }

    @Override
    public final ContextBoundService get() {
        CallbackRegistry appContext = Defaults2.DEFAULT;
        Preconditions.checkNotNullFromProvides(appContext);
        // contextHolder must be a ContextHolder2, or the cast throws ClassCastException;
        // appContextSource is not read.
        Context ctx = ((ContextHolder2) this.contextHolder).getContext();
        return new ContextBoundService(appContext, ctx);
    }
}
