package unnamed

/**
 * Reads the catalog from [source] once: every later read gets the first read's catalog (or its
 * failure).
 */
class CachingSingleSupplier(source: AssetConfigSource) : CachedPageSource.CacheSource.FallbackSource.RemoteSource {
    /** The defaulted constructor in the form the Java callers use (its second parameter defaulted). */
    constructor(source: AssetConfigSource, defaulted: Any?, mask: Int, marker: Any?) : this(source)

    private val read = source.toSingle().cache()

    override fun get(): FeatureConfigurationCatalog = read.blockingGet()

    override fun toSingle() = read
}
