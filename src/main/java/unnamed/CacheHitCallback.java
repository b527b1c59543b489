/*
 * Implements ResultCallback so that the outcome of a cache-hit notification is only logged at
 * verbose level, with one message for success and one for failure.
 */
package unnamed;

public final class CacheHitCallback implements ResultCallback {
    public CacheHitCallback(CacheHitReporter reporter) {
    }

    @Override
    public final void onCacheHitError(Throwable error) {
        AdsLog.logVerbose("Notification of cache hit failed.");
    }

    @Override
    public final void onCacheHitSuccess(Object obj) {
        Void result = (Void) obj;
        AdsLog.logVerbose("Notification of cache hit successful.");
    }
}
