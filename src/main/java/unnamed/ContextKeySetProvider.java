/*
 * Provides a KeySet built from the context of its source provider. The source must be a
 * ContextHolder2, or the cast fails.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ContextKeySetProvider implements KeySetProvider {
    public final ProviderOwner owner;
    public final Provider2 source;

    public ContextKeySetProvider(ProviderOwner sessionOwner, Provider2 contextHolder) {
        this.owner = sessionOwner;
        this.source = contextHolder;
    }

    @Override
    public final KeySet get() {
        KeySet keysetHandle = KeySet.of(((ContextHolder2) source).getContext());
        // Throws if KeySet.of returned null, following Dagger's provides contract.
        Preconditions.checkNotNullFromProvides(keysetHandle);
        return keysetHandle;
    }
}
