/*
 * Logger12 implementation that sends every message and throwable to Timber at debug level, errors
 * included.
 */
package unnamed;

import timber.log.Timber;

public final class LoggerAdapter implements Logger12 {
    @Override
    public void logError(Throwable th) {
        // getClass raises NullPointerException on null input before anything is logged.
        th.getClass();
        Timber.d(th);
    }

    @Override
    public void log(String str) {
        str.getClass();
        Timber.d(str);
    }

    @Override
    public void logError(Throwable th, String str) {
        th.getClass();
        str.getClass();
        Timber.d(th, str);
    }
}
