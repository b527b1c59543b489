/*
 * Tests CatalogRepository, which reads the feature configuration catalog from a cache file and
 * refreshes it from a MockWebServer. A trampoline scheduler makes its work run on the calling
 * thread, so the cache file can be checked right after blockingGet. Each test sets the file's
 * state first and queues the server's answers. Some tests then read features through
 * FallbackSource and WeightedSelector. Conditions are evaluated against client attributes, and a
 * bundled source steps in when no cache exists.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evtetec.api.unison.component.ContentApiTestSupport
import com.evtetec.configuration.feature.catalog.data.FeatureConfigurationApi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The feature configuration catalog: read from its cached file, refreshed from the remote API. */
@RunWith(RobolectricTestRunner::class)
class CatalogRepositoryTest {

    private val server = MockWebServer()
    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The repository and the tests share this file, so each test writes or deletes it to fix the
     * starting state.
     */
    private val cacheFile = CacheFiles.defaultFile(application)

    @After
    fun tearDown() = server.shutdown()

    /**
     * The Date adapter reads the catalog's RFC 3339 "updated" timestamp.
     */
    private val moshi = ContentApiTestSupport.moshi().newBuilder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()

    /**
     * `version` goes into "source" and `colour` becomes the variant identifier. Tests compare the
     * cache file to this exact string, so the repository must store the fetched body unchanged.
     */
    private fun catalog(version: String, colour: String = "red") = """
        {"catalog":{"updated":"2024-05-01T10:00:00Z","source":"$version"},
         "features":[{"identifier":"accent","variants":[{"valueType":"color","identifier":"$colour","value":"#ff0000"}]}]}
    """

    /**
     * The service factory gets a KClass, hence the cast before asking Retrofit for the interface
     * bound to the mock server.
     */
    private fun repository() = CatalogRepository(
        application,
        Single.just(server.url("/features.json").toString()),
        { type -> ContentApiTestSupport.retrofit(server).create((type as kotlin.reflect.KClass<*>).java) },
        moshi,
        cacheFile,
        Schedulers.trampoline(),
    )

    @Test
    fun theCachedCatalogIsReadThenTheFetchedOneReplacesTheCache() {
        cacheFile.writeText(catalog("v1"))
        server.enqueue(ContentApiTestSupport.json(catalog("v2")))

        // The read returns the cached v1 although v2 is fetched in the same call; only the file is
        // replaced.
        val read = repository().toSingle().blockingGet()

        assertEquals("v1", read.metadata.version)
        assertEquals("/features.json", server.takeRequest().path)
        assertEquals(catalog("v2"), cacheFile.readText())
    }

    @Test
    fun aPayloadThatFailsToParseIsFetchedThreeTimesAndLeavesTheCache() {
        cacheFile.writeText(catalog("v1"))
        repeat(3) { server.enqueue(ContentApiTestSupport.json("{\"catalog\":")) }

        // blockingGet would throw on an error, so the read still succeeds after every fetch fails.
        repository().toSingle().blockingGet()

        // Three truncated bodies were queued and all three were requested, while the cache keeps
        // v1.
        assertEquals(3, server.requestCount)
        assertEquals(catalog("v1"), cacheFile.readText())
    }

    @Test
    fun aFeatureIsReadThroughTheCatalogAndAMissingOneHasNoVariant() {
        cacheFile.writeText(catalog("v1"))
        server.enqueue(ContentApiTestSupport.json(catalog("v1")))
        // Attributes are empty and every URL weighs 0.5, so selection depends only on the
        // catalog's variants.
        val selector = CachedPageSource.WeightedSelector(
            Observable.just(emptyMap<String, Any>()),
            CachedPageSource.CacheSource.FallbackSource(remote = repository()),
            object : CachedPageSource.WeightedSelector.WeightProvider {
                override fun get(url: String): Double = 0.5
            })

        assertEquals("red", selector.select("accent")!!.identifier)
        // A feature absent from the catalog selects null instead of failing.
        assertNull(selector.select("missing"))
    }

    @Test
    fun aFeatureWhoseExpressionHoldsForOneClientsAttributesIsOffForAnother() {
        // The feature holds only when the expression is true and the "optedOut" expression is not.
        val kidsCatalog = """
            {"catalog":{"updated":"2024-05-01T10:00:00Z","source":"v1"},
             "features":[{"identifier":"kidsRail","condition":{"type":"and","conditions":[
               {"type":"expression","expression":"user.age < 13 && region == 'US'"},
               {"type":"not","condition":{"type":"expression","expression":"optedOut"}}]},
               "variants":[{"valueType":"bool","identifier":"on","value":true}]}]}
        """
        cacheFile.writeText(kidsCatalog)
        server.enqueue(ContentApiTestSupport.json(kidsCatalog))
        val source = CachedPageSource.CacheSource.FallbackSource(remote = repository())
        fun selectorFor(attributes: Map<String, Any>) = CachedPageSource.WeightedSelector(
            Observable.just(attributes), source,
            object : CachedPageSource.WeightedSelector.WeightProvider {
                override fun get(url: String): Double = 0.5
            })

        // Age 9 with region US satisfies the expression; no optedOut attribute is given, and the
        // result is still "on".
        assertEquals("on", selectorFor(mapOf("user" to mapOf("age" to 9), "region" to "US"))
            .loadMaybe("kidsRail").blockingGet()!!.identifier)
        // Age 15 fails the first clause, so the Maybe is empty and blockingGet returns null.
        assertNull(selectorFor(mapOf("user" to mapOf("age" to 15), "region" to "US"))
            .loadMaybe("kidsRail").blockingGet())
    }

    @Test
    fun withNoCachedCatalogTheFeatureIsReadFromTheFallbackSource() {
        cacheFile.delete()
        server.enqueue(ContentApiTestSupport.json(catalog("v2")))
        // The bundled catalog is read from an in-memory stream with colour "blue", parsed with the
        // raw entry adapter, mapped, and cached by CachingSingleSupplier.
        val bundled = CachingSingleSupplier(AssetConfigSource({ catalog("bundled", "blue").byteInputStream() },
            { json -> moshi.adapter(com.evtetec.configuration.feature.model.raw.FeatureConfigurationCatalogEntry::class.java)
                .fromJson(json)?.let(com.evtetec.configuration.feature.model.raw.FeatureConfigurationMapper::mapCatalogEntry) },
            Schedulers.trampoline()))
        // The inner FallbackSource wraps the bundled supplier and the outer one pairs it with the
        // repository.
        val source = CachedPageSource.CacheSource.FallbackSource(
            CachedPageSource.CacheSource.FallbackSource(remote = bundled), repository())

        // With no cached file, both lookups give "blue" from the bundled catalog, although the
        // server has the red v2 queued.
        assertEquals("blue", source.findEntry("accent")!!.variants.single().identifier)
        assertEquals("blue", source.loadMaybe("accent").blockingGet()!!.variants.single().identifier)
    }
}
