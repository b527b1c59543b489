/*
 * Builds a Moshi-backed Converter that adds StreamSampleAdapterFactory to the provider's identity
 * Moshi setup and wraps the result in a new MoshiConverter.
 */
package com.jalnovo.sdk.media

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.internal.media.StreamSampleAdapterFactory
import com.jalnovo.sdk.internal.networking.ConverterProvider
import unnamed.MoshiConverter

class StreamSampleConverterModule {
    fun provideStreamSampleConverter(converterProvider: ConverterProvider): Converter {
        // The cast fails unless the provider's identity converter is a MoshiConverter.
        val moshiConverter = (converterProvider.moshiIdentityConverter as MoshiConverter)

        val moshi = moshiConverter.toBuilder()
            .add(StreamSampleAdapterFactory())
            .build()

        return MoshiConverter(moshi)
    }
}
