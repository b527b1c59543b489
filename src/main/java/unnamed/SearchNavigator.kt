package unnamed

/**
 * The browse landing's way to the search screen (BrowseLandingDependencies, SearchNavigatorFactory);
 * no file calls a member of it.
 */
interface SearchNavigator
