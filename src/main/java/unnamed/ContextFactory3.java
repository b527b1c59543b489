/*
 * Builds a new ContextHolder on every get() from its provider's Context; the provider must be a
 * ContextHolder2 or the cast fails.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory3 implements KeySetProvider {
    public final Provider2 contextProvider;

    public ContextFactory3(Provider2 provider) {
        this.contextProvider = provider;
    }

    @Override
    public final ContextHolder get() {
        Context context = ((ContextHolder2) this.contextProvider).getContext();
        return new ContextHolder(context);
    }
}
