/*
 * Picks inline mode when the detail's retry count is greater than the binder's stored orientation,
 * and feature mode otherwise, then stores that count as the new orientation.
 */
package unnamed

// Suspend coroutine: mode switch
internal suspend fun modeSwitchCoroutine(
    binder: VideoComposePlayerComponentBinder,
    feedLead: FeedLead
): Unit {
    // For example, a count of 3 against an orientation of 2 gives INLINE, while equal values give
    // FEATURE.
    val mode = if (binder.getRetryCount(feedLead.detail) > binder.orientation) PlayerMode2.INLINE else PlayerMode2.FEATURE
    VideoComposePlayerComponentBinder.setContainerType(binder, mode)
    VideoComposePlayerComponentBinder.setOrientation(binder, binder.getRetryCount(feedLead.detail))
}
