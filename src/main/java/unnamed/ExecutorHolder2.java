/*
 * Returns the single DefaultExecutorSource instance to every caller.
 */
package unnamed;

public abstract class ExecutorHolder2 {

    public static ExecutorSource getExecutor() {
        return DefaultExecutorSource.INSTANCE;
    }
}
