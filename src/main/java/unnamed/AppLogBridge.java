/*
 * Implements Logger12 by sending messages and throwables to Timber at info level, including both
 * error overloads. Each argument is dereferenced first, so a null argument throws before anything
 * is logged.
 */
package unnamed;

import timber.log.Timber;

/**
 * Forwards every call unchanged to Timber.
 */
public final class AppLogBridge implements Logger12 {
    @Override
    public void logError(Throwable t) {
        t.getClass();
        Timber.i(t);
    }

    @Override
    public void log(String message) {
        message.getClass();
        Timber.i(message);
    }

    @Override
    public void logError(Throwable t, String message) {
        t.getClass();
        message.getClass();
        Timber.i(t, message);
    }
}
