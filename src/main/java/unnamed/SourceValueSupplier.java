/*
 * KeySetProvider whose provide calls adUnitId.resolve() again on every call instead of storing a
 * result.
 */
package unnamed;

public final class SourceValueSupplier implements KeySetProvider {

    public final AdUnitId adUnitId;

    public SourceValueSupplier(AdUnitId adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public final Object provide() {
        return this.adUnitId.resolve();
    }
}
