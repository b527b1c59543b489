package unnamed

/**
 * Configuration for feature storage limits.
 *
 * Properties:
 * - maxItemSize: maximum size in bytes for a single item
 * - maxItemsPerBatch: maximum number of items allowed in a batch
 * - maxBatchSize: maximum size in bytes for a single batch
 * - oldBatchThreshold: age in milliseconds after which a batch is considered old
 */
internal data class FeatureStorageConfiguration(
    val maxItemSize: Long,
    val maxItemsPerBatch: Int,
    val maxBatchSize: Long,
    val oldBatchThreshold: Long
) {
    companion object {
        private const val BYTES_IN_KB = 1024L
        private const val BYTES_IN_MB = BYTES_IN_KB * 1024L

        /**
         * 512 KB is 524,288 bytes and 4 MB is 4,194,304 bytes, so a batch fits at most 8
         * maximum-size items; 18 hours is 64,800,000 ms.
         */
        val DEFAULT = FeatureStorageConfiguration(
            maxItemSize = 512 * BYTES_IN_KB,
            maxItemsPerBatch = 500,
            maxBatchSize = 4 * BYTES_IN_MB,
            oldBatchThreshold = 18 * 3600 * 1000L
        )
    }
}
