/*
 * EventLoggerBase that passes every logged key and value straight to the wrapped DismissListener's
 * onEvent.
 */
package unnamed;

public final class ForwardingLogger extends EventLoggerBase {
    public final DismissListener logger;

    public ForwardingLogger(DismissListener logger) {
        super();
        this.logger = logger;
    }

    @Override
    public final void logEvent(String key, String value) {
        this.logger.onEvent(key, value);
    }
}
