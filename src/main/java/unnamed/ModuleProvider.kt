package unnamed

/**
 * The app's module loggers, one per part of the app; planted into [Logging]'s logger at start.
 */
interface ModuleProvider {
    val playerModule: Logger12

    val networkModule: Logger12

    val sessionModule: Logger12

    val analyticsModule: Logger12

    val cacheModule: Logger12
}
