package unnamed

/**
 * The player core's playback-session (manifest) registry that a player's creation dependencies
 * carry (`PlayerCreationDependencies.sessionManager`). Written from its callers; the registration
 * and fetch calls (`AppDependenciesModule`, `PlaybackLoader`) are in files still out of the build,
 * and come with them.
 */
class ManifestFetcher
