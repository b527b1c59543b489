/*
 * Builds the converter used for configuration. It takes the provider's Moshi identity converter
 * and returns a new MoshiConverter whose Moshi adds the edge header and explore extras adapters.
 * Everything else is kept from the original setup.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.internal.adapter.ExploreServiceClientExtrasAdapter
import com.jalnovo.sdk.internal.edge.moshi.DefaultEdgeHeadersJsonAdapter
import com.jalnovo.sdk.internal.networking.ConverterProvider
import unnamed.MoshiConverter

class ConfigurationConverterModule {
    fun provideConfigurationConverter(converterProvider: ConverterProvider): Converter {
        // The cast throws ClassCastException if the provider's identity converter is not a
        // MoshiConverter.
        val moshiConverter = converterProvider.moshiIdentityConverter as MoshiConverter
        // Rebuilds the identity converter's Moshi with the edge header and explore extras adapters added.
        return MoshiConverter(
            moshiConverter.moshi.newBuilder()
                .add(DefaultEdgeHeadersJsonAdapter())
                .add(ExploreServiceClientExtrasAdapter())
                .build()
        )
    }
}
