package com.evtetec.api.unison.component

import com.evtetec.api.unison.entity.layout.EntityLayoutAdapters
import com.evtetec.api.unison.raw.RawAdapters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import unnamed.AdapterFactoryProvider

/** The app's Moshi (AdapterFactoryProvider's defaults, the layout and raw content factories) and a Retrofit on a local server. */
object ContentApiTestSupport {

    fun moshi(): Moshi = Moshi.Builder().apply {
        AdapterFactoryProvider().plusDefaults(emptySet<JsonAdapter.Factory>()).forEach { add(it as JsonAdapter.Factory) }
        add(EntityLayoutAdapters.dataSourceFactory())
        add(EntityLayoutAdapters.actionBarItemFactory())
        RawAdapters.polymorphicFactories().forEach { add(it) }
    }.build()

    fun retrofit(server: MockWebServer): Retrofit = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(MoshiConverterFactory.create(moshi()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)
}
