package unnamed

/** An image that failed to load, reported to the loader's error sink with its cause. */
data class LoadError(val throwable: Throwable) : EntityEvent
