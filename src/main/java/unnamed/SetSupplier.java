/*
 * On each createSet, asks the supplier for a set and wraps it in a new SetWrapper. The supplier
 * must be a SetProvider or the cast throws ClassCastException.
 */
package unnamed;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class SetSupplier implements KeySetProvider {

    public final Provider2 supplier;

    public SetSupplier(Provider2 supplier) {
        this.supplier = supplier;
    }

    @Override
    @NotNull
    public final Object createSet() {
        Set set = ((SetProvider) supplier).get();
        return new SetWrapper(set);
    }
}
