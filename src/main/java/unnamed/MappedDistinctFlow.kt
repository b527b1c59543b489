/*
 * Passes source values through unchanged, but drops any value whose transformed form is equivalent
 * to that of the last emitted value, not the last value received.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedDistinctFlow<T, R>(
    @JvmField val source: Flow<T>,
    @JvmField val transform: (T) -> R,
    @JvmField val areEquivalent: (old: R?, new: R) -> Boolean
): Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Sentinel meaning nothing has been emitted yet.
        var previousTransformed: Any? = Sentinels.NULL_MARKER

        source.collect { value ->
            val transformedValue = transform(value)
            // The first value is always emitted because the sentinel check short-circuits. For
            // example, with length as the transform and equality as the test, "ab", "cd", "xyz"
            // emits "ab" and "xyz".
            if (previousTransformed !== Sentinels.NULL_MARKER && areEquivalent(previousTransformed as R?, transformedValue)) {
                // Skip
                return@collect
            }
            previousTransformed = transformedValue
            collector.emit(value)
        }
    }
}
