/*
 * Reports a non-fatal throwable under an event name to the ErrorLogger for the unwrapped context,
 * passing the configured error sample rate narrowed to float.
 */
package unnamed;

import android.content.Context;

public abstract class ErrorReporter5 {
    public static void reportNonFatal(ClientIdentity splashConfig, Throwable t, String eventName) {
        ErrorLogger errorLogger = ErrorLogger.getInstance((Context) ImageLoader3.unwrap(splashConfig));
        double sampleRate = (Double) ConfigFlags.errorSampleRate.get();
        errorLogger.report(t, eventName, (float) sampleRate);
    }
}
