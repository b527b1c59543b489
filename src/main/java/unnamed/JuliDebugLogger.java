/*
 * Sends debug messages to java.util.logging at FINE. It uses logp with a fixed source class and
 * method name instead of letting the framework infer the caller.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class JuliDebugLogger extends LoggerBase {
    public final Logger logger;

    public JuliDebugLogger(String name) {
        this.logger = Logger.getLogger(name);
    }

    @Override
    public final void logDebug(String message) {
        Level level = Level.FINE;
        String caller = "com.googlecode.mp4parser.util.JuliLogger";
        String method = "logDebug";
        logger.logp(level, caller, method, message);
    }
}
