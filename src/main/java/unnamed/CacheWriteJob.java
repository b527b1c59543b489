/*
 * Task that, when run, puts its cache entry into the metrics store, keyed by the task's payload.
 */
package unnamed;

public final class CacheWriteJob extends MetricsTask {

    public final Metrics metrics;
    public final CacheEntry entry;

    public CacheWriteJob(Metrics metrics, CacheEntry cacheEntry) {
        super(metrics, false);
        this.entry = cacheEntry;
        this.metrics = metrics;
    }

    @Override
    public final void runTask() throws TaskException {
        Metrics metrics = this.metrics;
        Metrics.getStore(metrics).put(getPayload(), this.entry);
    }
}
