/*
 * Static accessor that returns SharedProvider.getInstance().
 */
package unnamed;

public abstract class ProviderHolder {
    public static SharedProvider getProvider() {
        return SharedProvider.getInstance();
    }
}
