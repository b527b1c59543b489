package unnamed

/**
 * Reads the catalog from [source] once: every later read gets the first read's catalog (or its
 * failure).
 */
class CachingSingleSupplier(source: AssetConfigSource) : CachedPageSource.CacheSource.FallbackSource.RemoteSource {
    private val read = source.toSingle().cache()

    override fun get(): FeatureConfigurationCatalog = read.blockingGet()

    override fun toSingle() = read
}
