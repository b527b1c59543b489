package unnamed;

import timber.log.Timber;

/**
 * The network module's log: forwards every call to Timber at error level.
 */
public final class NetworkLogger implements Logger12 {
    @Override
    public void logError(Throwable t) {
        Timber.e(t);
    }

    @Override
    public void log(String message) {
        Timber.e(message);
    }

    @Override
    public void logError(Throwable t, String message) {
        Timber.w(t, message);
    }
}
