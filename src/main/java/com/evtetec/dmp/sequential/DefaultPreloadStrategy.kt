package com.evtetec.dmp.sequential

import com.evtetec.dmp.PositionType

/**
 * Preload Strategy to evaluate how much to preload by session index, relative to the
 * currently playing session:
 * - Up to [DefaultPreloadStrategyConfiguration.futureItemsToPreload] following sessions get
 *   [DefaultPreloadStrategyConfiguration.preloadAmountFutureItems]
 * - Up to [DefaultPreloadStrategyConfiguration.previousItemsToPreload] preceding sessions get
 *   [DefaultPreloadStrategyConfiguration.preloadAmountPreviousItems]
 * - Any other session is not preloaded
 */
internal class DefaultPreloadStrategy(
    private val config: DefaultPreloadStrategyConfiguration = DefaultPreloadStrategyConfiguration()
) : PreloadStrategy {
    // Position to preload from per session index; sessions without an entry preload from the start.
    val sessionIndexToPositionMap = mutableMapOf<Int, PositionType>()

    override fun getPreloadInfo(
        sessionIndex: Int,
        currentlyPlayingSessionIndex: Int
    ): PreloadInfo? {

        // A session with no stored position preloads from Start.
        val positionType = sessionIndexToPositionMap[sessionIndex] ?: PositionType.Start
        // With the defaults and session 3 playing, sessions 4–8 get 5000 ms, session 2 gets 3000
        // ms, and the rest, including 3, get null.
        val diff = sessionIndex - currentlyPlayingSessionIndex

        return when {
            // diff 0, the playing session itself, matches neither range. A zero count empties its
            // range, such as 1..0, which disables that direction.
            diff in 1..config.futureItemsToPreload ->
                PreloadInfo(
                    positionType = positionType,
                    preloadDurationMs = config.preloadAmountFutureItems
                )
            diff in -config.previousItemsToPreload..-1 ->
                PreloadInfo(
                    positionType = positionType,
                    preloadDurationMs = config.preloadAmountPreviousItems
                )
            else -> null
        }
    }
}
