package unnamed

/**
 * Adds no members, so it behaves exactly as FlexFragment.
 */
internal class StableLayoutConstants : FlexFragment()
