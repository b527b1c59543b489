/*
 * Serves a feature-configuration catalog that is read from a cache file. After every read, it
 * resets a refresh trigger that wraps the remote fetch. remoteFetch takes a body from bodySingle
 * and passes it to api.featureConfiguration. It then reads the response as UTF-8 text, parses it,
 * and overwrites the cache file with the raw JSON only when parsing yields a catalog. Parsing is a
 * pluggable function, and the Moshi constructor builds it through adapterParser. The cache reader
 * and the trigger are created once per instance from cacheFile, parser and scheduler.
 */
package unnamed

import android.app.Application
import com.evtetec.configuration.feature.catalog.data.FeatureConfigurationApi
import com.evtetec.configuration.feature.model.raw.FeatureConfigurationCatalogEntry
import com.evtetec.configuration.feature.model.raw.FeatureConfigurationMapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.File
import java.io.FileInputStream
import kotlin.reflect.KClass
import okhttp3.ResponseBody

/**
 * Retrieve config catalog. Two sources:
 * 1. A priming AKA cached JSON file
 * 2. A remote API call
 *
 * This behavior is specified in [toSingle].
 */
class CatalogRepository(private val application: Application,
                        private val bodySingle: Single<String>,
                        private val api: FeatureConfigurationApi,
                        private val parser: (json: String) -> FeatureConfigurationCatalog?,
                        private val cacheFile: File,
                        private val cacheWriter: CacheWriter,
                        scheduler: Scheduler
) : CachedPageSource.CacheSource.FallbackSource.RemoteSource {

    /**
     * Gets the api by calling apiFactory with FeatureConfigurationApi's class and casting the
     * result, which throws ClassCastException if the factory returns another type. It builds the
     * CacheWriter on the same cacheFile, so reads and writes use one file.
     */
    constructor(application: Application,
                bodySingle: Single<String>,
                apiFactory: (KClass<*>) -> Any,
                parser: (json: String) -> FeatureConfigurationCatalog?,
                cacheFile: File = CacheFiles.defaultFile(application),
                scheduler: Scheduler = SchedulerProvider.scheduler()
    ): this(
        application,
        bodySingle,
        apiFactory(FeatureConfigurationApi::class) as FeatureConfigurationApi,
        parser,
        cacheFile,
        CacheWriter(application, cacheFile),
        scheduler
            )

    /**
     * Same wiring as the constructor above, except the parser is built from the given Moshi
     * through adapterParser.
     */
    constructor(application: Application,
                bodySingle: Single<String>,
                apiFactory: (KClass<*>) -> Any,
                moshi: Moshi,
                cacheFile: File = CacheFiles.defaultFile(application),
                scheduler: Scheduler = SchedulerProvider.scheduler()
                ): this(
        application,
        bodySingle,
        apiFactory(FeatureConfigurationApi::class) as FeatureConfigurationApi,
        adapterParser(moshi),
        cacheFile,
        CacheWriter(application, cacheFile),
        scheduler
            )

    /**
     * The lambda defers opening cacheFile until AssetConfigSource invokes it, so a missing file
     * surfaces as FileNotFoundException at read time rather than at construction.
     */
    private val cache = CachingSingleSupplier(
        AssetConfigSource( {FileInputStream(cacheFile)}, parser, scheduler)
    )

    /**
     * Passing a lambda lets the trigger obtain a newly built fetch Completable each time it
     * invokes it.
     */
    private val refreshTrigger = RefreshTrigger( {remoteFetch()}, scheduler)

    override fun toSingle() : Single<FeatureConfigurationCatalog> {
        // doAfterTerminate runs after both success and error, so the trigger is reset whether the
        // cached read worked or failed, but not when the subscriber disposes first.
        return cache.toSingle().doAfterTerminate{refreshTrigger.reset()}
    }

    @Throws(InterruptedException::class)
    override fun get(): FeatureConfigurationCatalog {
        // The finally block resets the trigger even when cache.get() throws, including
        // InterruptedException, matching toSingle.
        return try {
            cache.get()
        } finally {
            refreshTrigger.reset()
        }
    }

    /**
     * retry(2) resubscribes to the whole chain on any error, including one thrown by the parser or
     * the cache write. That gives at most three attempts. JSON that parses to null completes
     * normally and leaves the cache untouched.
     */
    fun remoteFetch() : Completable =
        bodySingle.flatMap(api::featureConfiguration)
                .map(ResponseBody::readBodyText)
                .doOnSuccess { resolveEntry(it) }
                .retry(2)
                .ignoreElement()

    private fun resolveEntry(json : String) : FeatureConfigurationCatalog? {
        // Stores the raw JSON text rather than a re-serialized catalog. Only JSON the parser
        // accepts is written.
        return parser(json)?.also { cacheWriter.write(json) }
    }

}

/**
 * use closes the body after reading, even if readUtf8 throws.
 */
private fun ResponseBody.readBodyText(): String = use { source().readUtf8() }

internal fun adapterParser(moshi: Moshi): (json: String) -> FeatureConfigurationCatalog? {
    // The adapter is created once, and the returned lambda reuses it on every call.
    val adapter = moshi.adapter(FeatureConfigurationCatalogEntry::class.java)
    return ({json: String -> parseEntry(adapter, json)})
}

private fun parseEntry(adapter: JsonAdapter<FeatureConfigurationCatalogEntry>,
                       json: String): FeatureConfigurationCatalog? {
    // Yields null when fromJson returns null, for example for the JSON literal null. Malformed
    // JSON makes Moshi throw instead.
    return adapter.fromJson(json)?.let(FeatureConfigurationMapper::mapCatalogEntry)
}
