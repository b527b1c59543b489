package com.evtetec.persistence.core.work

import io.reactivex.Completable
import java.util.concurrent.Semaphore

/**
 * Limits how many offline downloads run at once: [acquire] completes once a permit is held,
 * [release] gives it back (a release with no permit held does nothing).
 */
class DownloadSemaphore(private val permits: Int = 1) {
    private val semaphore = Semaphore(permits)

    fun acquire(): Completable = Completable.fromAction { semaphore.acquire() }

    @Synchronized
    fun release() {
        if (semaphore.availablePermits() < permits) {
            semaphore.release()
        }
    }
}
