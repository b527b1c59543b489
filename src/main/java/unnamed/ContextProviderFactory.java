/*
 * Builds a new ContextComponent on each get from the wrapped provider's context; that provider
 * must be a me_ContextHolder or the cast throws.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderFactory implements KeySetProvider {
    public final Provider2 provider;

    public ContextProviderFactory(Provider2 provider2) {
        this.provider = provider2;
    }

    @Override
    public final ContextComponent get() {
        Context context = ((me_ContextHolder) this.provider).getContext();
        return new ContextComponent(context);
    }
}
