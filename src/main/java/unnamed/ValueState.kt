/*
 * Pairs ValueMapper, which maps a possibly null FeedLead to an optional map, with AsyncValue.
 * AsyncValue is a sealed state that is unknown, loading, holding a possibly null value, or
 * updating while keeping the previous state.
 */
package unnamed

interface ValueState {
    fun interface ValueMapper {
        fun map(data: FeedLead?): @JvmSuppressWildcards Map<*, *>?
    }

    sealed class AsyncValue {
        data object Unknown : AsyncValue()
        /**
         * Loading is a plain class, so two instances are equal only when they are the same object.
         */
        class Loading : AsyncValue()
        data class Value(val data: Any?) : AsyncValue()
        data class Updating(val previous: AsyncValue) : AsyncValue()

        companion object {
            fun unknown(): AsyncValue = Unknown
        }
    }
}
