package com.evtetec.dmp.media3.sdk

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource

/**
 * A [DataSource.Factory] that acts as a facade, delegating the creation of data
 * sources to a sub-factory.
 */
@OptIn(UnstableApi::class)
class SdkDataSourceFactory(
    private val dataSourceFactoryProvider: () -> Any
) : DataSource.Factory {
    /**
     * Invoked per call; throws ClassCastException unless the provider returns an
     * OkHttpDataSource.Factory.
     */
    override fun createDataSource(): OkHttpDataSource {
        val dataSourceFactory = dataSourceFactoryProvider() as OkHttpDataSource.Factory
        return dataSourceFactory.createDataSource()
    }
}
