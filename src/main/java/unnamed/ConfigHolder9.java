/*
 * Exposes the shared ConfigHolderImpl singleton as a Factory2 through getInstance.
 */
package unnamed;

public abstract class ConfigHolder9 {

    public static Factory2 getInstance() {
        return ConfigHolderImpl.INSTANCE;
    }
}
