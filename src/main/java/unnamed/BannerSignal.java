/*
 * A supplier whose get always returns the constant string "banner"; create returns the instance
 * from RuntimeHolder.get() instead of constructing one.
 */
package unnamed;

public final class BannerSignal implements ValueSupplier {
    @Override
    public final Object get() {
        return "banner";
    }

    public static BannerSignal create() {
        return RuntimeHolder.get();
    }
}
