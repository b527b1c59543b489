package unnamed

/** The sort menu's theme configuration, as ComponentFeedViewDependencies makes it (no arguments). */
class SortMenuThemeConfiguration
