/*
 * Supplies a key set. It takes a keyset source from the first provider and passes it, together
 * with the default variables, to KeysetStore.provideSet.
 */
package unnamed;

import java.util.Set;

public final class KeySetSupplier implements KeySetProvider {

    public final KeysetStore keysetManager;
    public final InstanceProvider firstProvider;
    public final InstanceProvider secondProvider;

    public KeySetSupplier(KeysetStore keysetManager, InstanceProvider firstProvider, InstanceProvider secondProvider) {
        this.keysetManager = keysetManager;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        KeysetSource source = (KeysetSource) this.firstProvider.get();
        Variables variables = DefaultVariables.VALUE;
        // Both the variables and the returned set are null-checked, so a missing value fails here
        // rather than in later use.
        Checks.checkNotNull(variables);
        Set set = KeysetStore.provideSet(source, variables);
        Checks.checkNotNull(set);
        return set;
    }
}
