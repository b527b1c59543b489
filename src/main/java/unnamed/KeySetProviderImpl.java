/*
 * Each get call wraps the KeyData from source in a new KeySetHolder; source must be a
 * KeyDataProvider, or the cast fails.
 */
package unnamed;

public final class KeySetProviderImpl implements KeySetProvider {
    public final Provider2 source;

    public KeySetProviderImpl(Provider2 source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        KeyData keyData = ((KeyDataProvider) this.source).get();
        return new KeySetHolder(keyData);
    }
}
