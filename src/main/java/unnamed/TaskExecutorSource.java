/*
 * An interface that exposes an Executor and a PoolKey dispatcher for running tasks.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface TaskExecutorSource {
    Executor getExecutor();

    PoolKey getDispatcher();
}
