package unnamed;

import kotlin.NotImplementedError;

/**
 * Kotlin's error(message) and TODO(reason) under the names the tree calls: each throws, the
 * first ones an {@link IllegalStateException} with the message.
 */
public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    public static Void report(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    public static Void error(Object message) {
        return report(message);
    }

    public static Void fail(Object message) {
        return report(message);
    }

    public static Void raise(Object message) {
        return report(message);
    }

    public static Void reportError(Object message) {
        return report(message);
    }

    public static Void notImplemented(String reason) {
        throw new NotImplementedError("An operation is not implemented: " + reason);
    }
}
