/*
 * Exposes DefaultDispatcher's background coroutine dispatcher through a single static accessor.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class DispatcherKt {
    public static final CoroutineDispatcher getBackgroundDispatcher() {
        return DefaultDispatcher.getBackground();
    }
}
