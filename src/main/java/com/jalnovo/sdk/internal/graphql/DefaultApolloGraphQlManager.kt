/*
 * Keeps the collaborators of an Apollo GraphQL manager and derives two values from them: a Moshi
 * identity converter and a registry of custom scalar adapters.
 */
package com.jalnovo.sdk.internal.graphql

import com.apollographql.apollo.api.CustomScalarAdapters
import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.edge.EdgeSdkContainer
import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.graphql.adapters.CustomScalarTypeAdapterProvider
import com.jalnovo.sdk.internal.location.LocationResolver
import com.jalnovo.sdk.internal.location.LocationSharingHeaderUpdater
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.trace.SdkTracer

internal class DefaultApolloGraphQlManager(
    private val accessContextUpdater: AccessContextUpdater,
    private val configurationProvider: ConfigurationProvider,
    private val edgeSdkContainer: EdgeSdkContainer,
    private val adapterProvider: CustomScalarTypeAdapterProvider,
    private val sdkTracer: SdkTracer,
    converterProvider: ConverterProvider,
    private val gqlSDKExtensionHandler: GraphQlSDKExtensionHandler,
    private val requestPreparers: List<RequestPreparer>,
    private val locationSharingHeaderUpdater: LocationSharingHeaderUpdater,
    private val locationResolver: LocationResolver
) : ApolloGraphQlManager {

    private val converter: Converter = converterProvider.moshiIdentityConverter
    /**
     * Built on first access and then reused. Kotlin's default lazy is synchronized, so concurrent
     * first reads build it only once.
     */
    private val customScalarTypeAdapters: CustomScalarAdapters by lazy {
        with(adapterProvider) {
            // Reading overrideAdapters into a local means it is read once and lets the null check
            // smart-cast it.
            val overrides = overrideAdapters
            (if (overrides != null) {
                // Overrides are appended after the defaults, and the fold adds entries in that
                // order. For example, with defaults A and B and overrides B2, the builder receives
                // A, then B, then B2 last for the same scalar type.
                defaultAdapters + overrides
            } else {
                defaultAdapters
            }).fold(CustomScalarAdapters.Builder()) { acc, entry ->
                acc.add(entry.scalarType, entry.adapter)
            }.build()
        }
    }
}
