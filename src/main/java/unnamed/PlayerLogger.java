package unnamed;

import timber.log.Timber;

/**
 * The player module's log: forwards every call to Timber at verbose level.
 */
public final class PlayerLogger implements Logger12 {
    @Override
    public void logError(Throwable t) {
        Timber.v(t);
    }

    @Override
    public void log(String message) {
        Timber.v(message);
    }

    @Override
    public void logError(Throwable t, String message) {
        Timber.v(t, message);
    }
}
