/*
 * Base for main-thread coroutine dispatchers. limitedParallelism validates the count and delegates
 * to ParallelismLimiter. describeMain names this instance when it is the shared main dispatcher or
 * that dispatcher's immediate variant.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class MainDispatcherBase extends CoroutineDispatcher {
    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        ParallelismLimiter.checkParallelism(parallelism);
        return ParallelismLimiter.limit(this, name);
    }

    public final String describeMain() {
        MainDispatcherBase mainDispatcher = DefaultDispatcher.getMainDispatcher();
        if (this == mainDispatcher) {
            return "Dispatchers.Main";
        }
        MainDispatcherBase immediateMainDispatcher;
        // getImmediate may throw UnsupportedOperationException; that case counts as having no
        // immediate variant, so only the plain main name can match.
        try {
            immediateMainDispatcher = mainDispatcher.getImmediate();
        } catch (UnsupportedOperationException unused) {
            immediateMainDispatcher = null;
        }
        if (this == immediateMainDispatcher) {
            return "Dispatchers.Main.immediate";
        }
        // Any other dispatcher gets null.
        return null;
    }

    public abstract MainDispatcherBase getImmediate();
}
