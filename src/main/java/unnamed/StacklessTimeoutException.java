/*
 * Timeout exception that keeps only its message and records an empty stack trace.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class StacklessTimeoutException extends TimeoutException {
    public StacklessTimeoutException(String message, TimeoutSource source) {
        super(message);
    }

    // Skips capturing the stack trace.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        // The empty array makes getStackTrace return zero elements, and super is not called.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
