package unnamed

/**
 * The share menu of a layout that was given none: no card has share data, so none offers a share
 * item.
 */
class DefaultResultMapper : ResultMapper2 {
    override fun map(shareAttempt: FeedLead): ShareData? = null
}
