/*
 * Implements LockApi by delegating lock and unlock to a wrapped lock, reentrant by default.
 */
package unnamed

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

internal open class LockWrapper(
    val lock: Lock = ReentrantLock()
) : LockApi {
    override fun lock() {
        lock.lock()
    }

    override fun unlock() {
        lock.unlock()
    }
}
