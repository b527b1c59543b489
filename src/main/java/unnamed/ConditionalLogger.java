/*
 * Sends each message to the normal log path when enabled is true and to the verbose path
 * otherwise.
 */
package unnamed;

public final class ConditionalLogger extends PrimitiveWriter {
    public final boolean enabled;

    public ConditionalLogger(LogSink logSink, boolean enabled) {
        super(logSink);
        this.enabled = enabled;
    }

    @Override
    public void log(String str) {
        // A null message throws here, whichever path would have been chosen.
        str.getClass();
        if (this.enabled) {
            super.log(str);
        } else {
            super.logVerbose(str);
        }
    }
}
