/*
 * Builds a new Session on each get() from three providers, read in argument order: the first
 * provider's get() as a Context, the config provider's snapshot() and the store provider's
 * getResult(). Each cast throws ClassCastException if its provider has another type.
 */
package unnamed;

import android.content.Context;

public final class SessionFactory12 implements KeySetProvider {
    public final Provider2 contextProvider;
    public final Provider2 configProvider;
    public final Provider2 storeProvider;

    public SessionFactory12(Provider2 provider, Provider2 provider2, Provider2 provider3) {
        this.contextProvider = provider;
        this.configProvider = provider2;
        this.storeProvider = provider3;
    }

    @Override
    public final Object get() {
        return new Session(
                (Context) this.contextProvider.get(),
                ((ConfigProvider) this.configProvider).snapshot(),
                ((ResultSupplier) this.storeProvider).getResult()
        );
    }
}
