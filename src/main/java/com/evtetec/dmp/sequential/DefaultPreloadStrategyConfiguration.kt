package com.evtetec.dmp.sequential

/**
 * Defines the preloading strategy for upcoming and previous [PlaybackSession]s based on their
 * position in the queue.
 *
 * @property futureItemsToPreload The number of future media elements to preload. Defaults to 5.
 * @property previousItemsToPreload The number of previous media elements to preload. Defaults to 1.
 * @property preloadAmountFutureItems The duration in milliseconds to preload for each future
 * element. Defaults to 5000 ms.
 * @property preloadAmountPreviousItems The duration in milliseconds to preload for each previous
 * element. Defaults to 3000 ms.
 */
data class DefaultPreloadStrategyConfiguration(
    val futureItemsToPreload: Int = 5,
    val previousItemsToPreload: Int = 1,
    val preloadAmountFutureItems: Long = 5000L,
    val preloadAmountPreviousItems: Long = 3000L,
)
