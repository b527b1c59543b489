package com.evtetec.dmp.sgai.ext

/**
 * Equivalent to Python's bisect.bisect_left().
 * Returns the leftmost index in [low, high) at which [target] could be inserted
 * while keeping the list ordered by [key].
 */
internal fun <T, R : Comparable<R>> List<T>.bisectLeft(
    target: R,
    key: (T) -> R,
    low: Int = 0,
    high: Int = this.size,
): Int {
    require(low >= 0) { "low must be non-negative" }
    var lo = low
    var hi = high

    while (lo < hi) {
        // Adding as Long keeps lo + hi from overflowing Int on very large bounds.
        val mid = (lo.toLong() + hi) / 2
        val midValue = key(this[mid.toInt()])
        if (midValue < target) {
            lo = mid.toInt() + 1
        } else {
            hi = mid.toInt()
        }
    }
    return lo
}

/**
 * Equivalent to Python's bisect.bisect_right().
 * Returns the rightmost index in [low, high) at which [target] could be inserted
 * while keeping the list ordered by [key].
 */
internal fun <T, R : Comparable<R>> List<T>.bisectRight(
    target: R,
    key: (T) -> R,
    low: Int = 0,
    high: Int = this.size,
): Int {
    require(low >= 0) { "low must be non-negative" }
    var lo = low
    var hi = high

    while (lo < hi) {
        val mid = (lo.toLong() + hi) / 2
        if (target < key(this[mid.toInt()])) {
            hi = mid.toInt()
        } else {
            lo = mid.toInt() + 1
        }
    }
    return lo
}

/**
 * The list must be sorted ascending by key. Returns null when the list is empty or every key is
 * below the target.
 */
internal fun <T, R : Comparable<R>> List<T>.nextGreaterOrEqual(
    target: R,
    key: (T) -> R,
): T? = this.getOrNull(this.bisectLeft(target, key))

/**
 * Among equal keys this picks the last one. Returns null when every key exceeds the target.
 */
internal fun <T, R : Comparable<R>> List<T>.previousLessOrEqual(
    target: R,
    key: (T) -> R,
): T? = this.getOrNull(this.bisectRight(target, key) - 1)
