package unnamed

import com.google.common.collect.ImmutableList as ReadOnlyList

data class AdState(
    val isInAd: Boolean = false,
    val showAdControls: Boolean = true,
    val learnMoreUrl: String? = null,
    val adBreaks: ReadOnlyList<Pair<Any, Boolean>> = ReadOnlyList.of(),
    val currentAdBreakPosition: Int = 0
) {
    // Marks the break at [key] as [selected]; an index out of range leaves the breaks unchanged.
    fun withSelectedBreak(key: Int, selected: Boolean): ReadOnlyList<Pair<Any, Boolean>> {
        // Only the pair at key changes; the result is a new copy and adBreaks stays as it was.
        val list = adBreaks
            .takeIf { key in it.indices }
            ?.mapIndexed { i, pair -> if (i != key) pair else pair.copy(second = selected) }
            ?.let { ReadOnlyList.copyOf(it) }

        return (list ?: adBreaks)
    }
}
