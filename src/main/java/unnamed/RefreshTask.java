/*
 * Runnable that, each time it runs, hands BundleSupplier's current value to its BundleSink owner.
 */
package unnamed;

public final class RefreshTask implements Runnable {
    public final BundleSink owner;

    public RefreshTask(BundleSink bundleSink) {
        this.owner = bundleSink;
    }

    @Override
    public final void run() {
        this.owner.consume(BundleSupplier.current());
    }
}
