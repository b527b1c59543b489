/*
 * Adapts an AdUnitId to KeySetProvider: each get() returns source.value() at call time.
 */
package unnamed;

public final class SupplierAdapter3 implements KeySetProvider {

    public final AdUnitId source;

    public SupplierAdapter3(AdUnitId AdUnitId) {
        this.source = AdUnitId;
    }

    @Override
    public final Object get() {
        return this.source.value();
    }
}
