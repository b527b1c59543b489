/*
 * Helpers that wait on a whole collection of deferreds or jobs.
 */
package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

internal suspend fun <T> Collection<Deferred<T>>.awaitAll(): List<T> {
    // Empty input returns at once and skips AwaitAll.
    if (isEmpty()) return emptyList()

    return AwaitAll(toTypedArray()).await()
}

internal suspend fun Collection<Job>.joinAll() {
    // Jobs are joined one after another, in iteration order.
    forEach { it.join() }
}
