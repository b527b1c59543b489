/*
 * Hands back the same SuppliedValue given at construction on every get call.
 */
package unnamed;

public final class ConstantSupplier implements ValueSupplier {
    public final SuppliedValue value;

    public ConstantSupplier(SuppliedValue value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
