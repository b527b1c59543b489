package unnamed

/**
 * The sections' keys as rememberSectionsControl keeps them: [previousRoute] the one saved before
 * (the current one when none was), [route] the one of the sections shown now.
 */
data class CacheScope(val previousRoute: String, val route: String)
