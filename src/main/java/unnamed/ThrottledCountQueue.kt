package unnamed

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicLong

/**
 * A [LinkedBlockingQueue] that can provide count snapshots of elements it contains.
 *
 * This implementation is throttled to 5s for expensive calls to construct a snapshot from
 * the underlying queue
 */
internal abstract class ThrottledCountQueue(
    capacity: Int,
    private val clock: () -> Long = { System.currentTimeMillis() },
) : LinkedBlockingQueue<Any>(capacity) {

    // Clock time of the last snapshot that was taken
    private val lastSnapshotTime = AtomicLong(0)

    // Only NamedRunnable elements with a non-null normalizedName are counted; any other element is
    // left out, so the counts can add up to less than the queue size.
    private fun snapshotCounts(): Map<String, Int> = super.toArray().fold(mutableMapOf()) { map, element ->
        (element as? NamedRunnable)?.normalizedName?.let {
            map[it] = (map[it] ?: 0) + 1
        }
        map
    }

    /**
     * Perform a [snapshotCounts] if it has not been computed within the threshold [snapshotIntervalMs]
     *
     * @return null if the snapshot is throttled, a map of counts otherwise
     */
    fun trySnapshot(): Map<String, Int>? {
        val clock = clock()
        val lastSnapshot = lastSnapshotTime.get()
        // lastSnapshotTime starts at 0, so the first call succeeds. When callers race,
        // compareAndSet lets only one of those that read the same lastSnapshot win; the rest get
        // null.
        if (clock - lastSnapshot > snapshotIntervalMs && lastSnapshotTime.compareAndSet(
                lastSnapshot,
                clock,
            )
        ) {
            return snapshotCounts()
        }
        return null
    }

    // Report the internal queue size
    open fun rawSize(): Int {
        return super.size
    }

    // Final so that subclasses change the reported size through rawSize instead.
    final override val size: Int
        get() = rawSize()

    companion object {
        const val snapshotIntervalMs = 5_000L
    }
}
