/*
 * Caches objects under keys through weak references, so cached objects can still be garbage
 * collected. Each key holds a list of entries ordered newest timestamp first, each with its map.
 * put inserts by timestamp, replacing the entry for the same object found at that position, and
 * getEntry returns the first entry whose object is still alive. Both count toward a sweep that, on
 * every eleventh call, drops collected entries and keys left empty.
 */
package unnamed

import java.lang.ref.WeakReference

internal class WeakReferenceCache : ResponseCache {

    companion object

    private val listsByKey: MutableMap<ObjectCache.Key, MutableList<WeakEntry>> = mutableMapOf()

    private var putCount = 0

    /**
     * Remove all weak references that have been garbage collected along with their 'map'.
     *
     */
    private fun removeCollectedRefs() {
        putCount = 0
        val iterator = listsByKey.values.iterator()
        while (iterator.hasNext()) {
            val list = iterator.next()
            when (list.size) {
                0 -> iterator.remove()
                1 -> {
                    // A single entry whose object is gone takes its key with it.
                    when (list.first().ref.get()) {
                        null -> iterator.remove()
                        else -> {}
                    }
                }
                else -> {
                    var removeCount = 0
                    val size = list.size
                    for (index in 0 until size) {
                        // removeCount shifts reads past removed entries: with [dead, live, dead],
                        // index 0 removes list[0], index 1 reads list[0], index 2 reads list[1]
                        // and removes it.
                        val snapshot = list[index - removeCount]
                        when (snapshot.ref.get()) {
                            null -> list.removeAt(index - removeCount++)
                            else -> {}
                        }
                    }
                    if (list.isEmpty()) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    override fun clear() {
        // Resetting the counter restarts the count toward the next sweep.
        putCount = 0
        listsByKey.clear()
    }

    override fun getEntry(key: ObjectCache.Key): ObjectCache.Value? {
        val list = listsByKey[key] ?: return null
        for (it in list) {
            // Collected entries are skipped here, not removed; only the sweep removes them.
            val entry = it.ref.get()?.let { ref ->
                ObjectCache.Value(ref, it.map)
            }
            if (entry != null) {
                onWriteCompleted()
                return entry
            }
        }
        onWriteCompleted()
        return null
    }

    override fun contains(key: ObjectCache.Key): Boolean {
        // Checks only the key, so this can be true while every entry is collected and getEntry
        // returns null.
        return listsByKey.containsKey(key)
    }

    /**
     * invoked after lookups and writes to count operations,
     * triggering obsolete references to get removed from the cache.
     */
    private fun onWriteCompleted() {
        // Counts 0 to 9 return early; the eleventh call sweeps, and the sweep resets the count to
        // 0.
        if (putCount++ < 10) {
            return
        }
        removeCollectedRefs()
    }

    override fun put(key: ObjectCache.Key, cachedObject: CachedObject, map: Map<Any, Any?>, timestamp: Long) {
        val list = listsByKey.getOrPut(key) { mutableListOf() }

        val snapshot = WeakEntry(WeakReference(cachedObject), map, timestamp)

        if (list.isEmpty()) {
            list.add(snapshot)
        } else {
            // Most-recent snapshots are at the front.
            for (index in list.indices) {
                val storedSnapshot = list[index]
                val storedTimestamp = storedSnapshot.timestamp
                // The first stored entry not newer than the new one marks its place. Example:
                // timestamps [30, 20, 10] and put 25 give [30, 25, 20, 10].
                if (timestamp >= storedTimestamp) {
                    // [snapshot] is more recent or equal, insert before or replace the [storedSnapshot].
                    if (storedSnapshot.ref.get() === cachedObject) {
                        list[index] = snapshot
                    } else {
                        list.add(index, snapshot) // inserts before index.
                    }
                    break
                }
            }
            // Only true when no entry was older or equal, so the loop did not break; the new entry
            // goes last. Example: put 5 into [30, 20, 10].
            if (timestamp < list.last().timestamp) {
                list.add(snapshot)
            }
        }
        onWriteCompleted()
    }

    internal class WeakEntry(
        val ref: WeakReference<CachedObject>,
        val map: Map<Any, Any?>,
        val timestamp: Long,
    )
}
