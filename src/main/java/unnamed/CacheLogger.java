package unnamed;

import timber.log.Timber;

/**
 * The cache module's log: forwards every call to Timber at warn level.
 */
public final class CacheLogger implements Logger12 {
    @Override
    public void logError(Throwable t) {
        Timber.w(t);
    }

    @Override
    public void log(String message) {
        Timber.w(message);
    }

    @Override
    public void logError(Throwable t, String message) {
        Timber.w(t, message);
    }
}
