/*
 * Offers an empty() factory that always returns a null ProviderHandle.
 */
package unnamed;

public abstract class NullProviders {

    public static final ProviderHandle empty() {
        return null;
    }
}
