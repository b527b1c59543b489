/*
 * Exposes one static call that wraps a given Executor in a new WrappedExecutor.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class ExecutorWrappers {
    public static Executor wrapExecutor(Executor executor) {
        return new WrappedExecutor(executor);
    }
}
