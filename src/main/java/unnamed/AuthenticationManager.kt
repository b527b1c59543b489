package unnamed

/**
 * The player core's authentication registry that a player's creation dependencies carry
 * (`PlayerCreationDependencies.authenticationManager`). Written from its callers; the
 * registration and authentication calls (`AppDependenciesModule`, `PlaybackLoader`) are in files
 * still out of the build, and come with them.
 */
class AuthenticationManager
