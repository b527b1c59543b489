/*
 * Supplies the snapshot of its AdUnitId each time provide is called.
 */
package unnamed;

public final class SnapshotSupplier implements KeySetProvider {
    public final AdUnitId source;

    public SnapshotSupplier(AdUnitId adUnitId) {
        this.source = adUnitId;
    }

    @Override
    public final Object provide() {
        return this.source.snapshot();
    }
}
