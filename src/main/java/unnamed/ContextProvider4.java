/*
 * On each get, casts the wrapped provider to ContextHolder2, reads its Context and returns it
 * wrapped in a new ContextBinding.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider4 implements KeySetProvider {
    public final Provider2 contextProvider;

    public ContextProvider4(Provider2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextHolder2) this.contextProvider).getContext();
        return new ContextBinding(context);
    }
}
