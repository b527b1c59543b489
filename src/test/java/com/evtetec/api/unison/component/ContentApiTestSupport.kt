/*
 * Shared fixtures for the API tests. moshi assembles the app's adapter factories, retrofit binds
 * that Moshi and RxJava2 calls to a MockWebServer, and json wraps a body as a JSON reply for
 * enqueueing. endpoints builds a ContentApiClient whose local and cached sources never emit, and
 * whose configuration is loaded from assets for the QA stage on the trampoline scheduler, so it
 * runs on the calling thread. retrofitServing starts from retrofit and swaps in a client that
 * moves every request onto the server.
 */
package com.evtetec.api.unison.component

import android.content.Context
import com.evtetec.api.unison.entity.layout.EntityLayoutAdapters
import com.evtetec.api.unison.raw.RawAdapters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import unnamed.AdapterFactoryProvider
import unnamed.CacheSource
import unnamed.ConfigurationLoader
import unnamed.ContentApi
import unnamed.ContentApiClient
import unnamed.DeployStage
import unnamed.LocalContentApi
import unnamed.ValueSource2

/** The app's Moshi (AdapterFactoryProvider's defaults, the layout and raw content factories) and a Retrofit on a local server. */
object ContentApiTestSupport {

    fun moshi(): Moshi = Moshi.Builder().apply {
        // An empty set makes plusDefaults return only the defaults, and the layout and raw
        // factories are added after them, so for a type both could handle the defaults win.
        AdapterFactoryProvider().plusDefaults(emptySet<JsonAdapter.Factory>()).forEach { add(it as JsonAdapter.Factory) }
        add(EntityLayoutAdapters.dataSourceFactory())
        add(EntityLayoutAdapters.actionBarItemFactory())
        // These are added without a cast because polymorphicFactories already yields
        // JsonAdapter.Factory elements here.
        RawAdapters.polymorphicFactories().forEach { add(it) }
    }.build()

    /**
     * The base URL is the server root, but the tests still pass full URLs per call.
     */
    fun retrofit(server: MockWebServer): Retrofit = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(MoshiConverterFactory.create(moshi()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Tests enqueue the returned response as the server's next reply.
     */
    fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /** The app's endpoint catalogue for the QA stage (its endpoints' host is localhost:8080). */
    fun endpoints(context: Context): ContentApi = ContentApiClient(
        object : LocalContentApi {
            // Single.never keeps each local source pending forever, neither emitting nor failing,
            // so none of them supplies a value.
            override fun fetchStoredConfig(): Single<String> = Single.never()
            override fun loadStoredSession(): Single<String> = Single.never()
            override fun loadLocalSettings(): Single<String> = Single.never()
            override fun fetchLocalFeed(): Single<String> = Single.never()
        },
        ConfigurationLoader(Single.just(DeployStage.QA), context.assets, Moshi.Builder().build(), Schedulers.trampoline()),
        object : CacheSource {
            // The cached sources likewise never emit, which leaves the asset configuration as the
            // only input that completes.
            override val localConfigSource: Single<ValueSource2> = Single.never()
            override val storedFeedSource: Single<ValueSource2> = Single.never()
        })

    /** A Retrofit whose calls to the catalogue's URLs (any host) are served by [server]. */
    fun retrofitServing(server: MockWebServer): Retrofit = retrofit(server).newBuilder().client(
        OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().host(server.hostName).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()).build()
}
