/*
 * Exposes SemaphoreBase as a kotlinx.coroutines Semaphore, passing both constructor ints unchanged
 * to the base.
 */
package unnamed;

import kotlinx.coroutines.sync.Semaphore;

public final class CoroutineSemaphore extends SemaphoreBase implements Semaphore {
    public CoroutineSemaphore(int i, int i2) {
        super(i, i2);
    }
}
