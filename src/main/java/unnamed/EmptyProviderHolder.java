/*
 * Hands out the shared EmptyFactory.INSTANCE typed as a Factory2.
 */
package unnamed;

public abstract class EmptyProviderHolder {
    public static Factory2 empty() {
        return EmptyFactory.INSTANCE;
    }
}
