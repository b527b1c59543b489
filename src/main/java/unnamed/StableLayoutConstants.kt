package unnamed

/**
 * Adds no members, so it behaves exactly as HomeFeedFragment.
 */
internal class StableLayoutConstants : HomeFeedFragment()
