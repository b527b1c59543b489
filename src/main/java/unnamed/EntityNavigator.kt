package unnamed

/**
 * The browse landing's way to an entity's screen (BrowseLandingDependencies); no file calls a
 * member of it.
 */
interface EntityNavigator
