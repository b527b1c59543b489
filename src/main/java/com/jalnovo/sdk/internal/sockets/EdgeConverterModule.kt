/*
 * Builds the converter for edge messages. It takes the platform's Moshi and adds the open-ended
 * enum adapter, the data pair adapter and the message envelope adapter factory, which uses the URN
 * type mappings.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.internal.eventedge.adapters.MessageEnvelopeAdapterFactory
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.networking.converters.moshi.OpenEndedEnumAdapterFactory
import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings
import com.jalnovo.sdk.internal.telemetry.dust.DataPairAdapter
import unnamed.MoshiConverter

internal class EdgeConverterModule {

    fun edgeConverter(
        converterProvider: ConverterProvider,
        internalUrnTypeMappings: InternalUrnTypeMappings,
    ): Converter {
        // The cast throws a ClassCastException if the identity converter is not a MoshiConverter.
        // newBuilder leaves the platform Moshi unchanged and produces a separate instance.
        val platformConverter = converterProvider.moshiIdentityConverter as MoshiConverter
        val moshi = platformConverter.moshi.newBuilder()
            .add(OpenEndedEnumAdapterFactory())
            .add(DataPairAdapter())
            .add(MessageEnvelopeAdapterFactory(internalUrnTypeMappings))
            .build()
        return MoshiConverter(moshi)
    }
}
