/*
 * Keeps an in-memory map of integer values by key. `load` returns the stored value, or 0 for an
 * unknown key. `record` writes or removes an entry and then publishes a copy of the whole map.
 * `count` and `ratio` return the constructor values.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class CounterStore(
    private val maxSize: Int = 10000,
    private val ratio: Double = 0.9
) : SingleLoader, MetricsSink2 {
    private val counts = mutableMapOf<String, Int>()
    private val updates = PublishSubject.create<Map<String, Int>>()

    override fun load(key: String): Single<Int> {
        return Single.just(counts[key] ?: 0)
    }

    override fun record(key: String, value: Int, namespace: String, shouldRemove: Boolean) {
        if (shouldRemove) {
            counts.remove(key)
        } else {
            counts[key] = value
        }
        // `toMap()` copies the map, so later writes do not change an emitted snapshot. A
        // `PublishSubject` delivers only to observers subscribed at that moment.
        updates.onNext(counts.toMap())
    }

    override fun count(): Int = maxSize
    override fun ratio(): Double = ratio
}
