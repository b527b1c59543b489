package unnamed

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

/**
 * Holds a receiver's calls until its start ([ready]) completes, then runs them in the order they
 * came; later calls run at once. A failed start, or a call that throws, goes to [onError] (the
 * app reports it as an exception in the receiver queue); after a failed start the calls stay held.
 */
class PendingActionQueue(ready: Completable, private val onError: (Throwable) -> Unit) {
    private val pending = ArrayDeque<() -> Unit>()
    private var started = false
    private val subscription: Disposable = ready.subscribe({ drain() }, { onError(it) })

    fun submit(action: () -> Unit) {
        synchronized(pending) {
            if (!started) {
                pending.addLast(action)
                return
            }
        }
        perform(action)
    }

    /** Drops the calls still held. */
    fun clear() {
        synchronized(pending) { pending.clear() }
    }

    private fun drain() {
        while (true) {
            val next = synchronized(pending) {
                pending.removeFirstOrNull() ?: run {
                    started = true
                    null
                }
            } ?: return
            perform(next)
        }
    }

    private fun perform(action: () -> Unit) {
        try {
            action()
        } catch (e: Exception) {
            onError(e)
        }
    }
}
