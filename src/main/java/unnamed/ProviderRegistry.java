/*
 * Static access point that returns the shared DefaultFactory singleton as a Factory2.
 */
package unnamed;

public abstract class ProviderRegistry {

    public static Factory2 getDefaultProvider() {
        return DefaultFactory.INSTANCE;
    }
}
