/*
 * Supplier producing a new ItemHolder on every get; create returns the instance held by
 * ConfigHolder6.
 */
package unnamed;

public final class ItemFactory implements ValueSupplier {
    @Override
    public final Object get() {
        return new ItemHolder();
    }

    public static ItemFactory create() {
        return ConfigHolder6.get();
    }
}
