package com.jalnovo.sdk.internal.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarType
import com.jalnovo.sdk.internal.networking.ConverterProvider

/** An Apollo adapter for one custom scalar of the GraphQL schema. */
data class CustomScalarTypeAdapter(val scalarType: CustomScalarType, val adapter: Adapter<*>)

/**
 * The custom scalar adapters the GraphQL plugin's Apollo manager is built with: the defaults, then
 * the overrides (an override replaces the default of its scalar). The build holds no Apollo
 * operation or schema, so there are no default adapters.
 */
class CustomScalarTypeAdapterProvider(private val converterProvider: ConverterProvider) {
    val defaultAdapters: List<CustomScalarTypeAdapter> = emptyList()

    var overrideAdapters: List<CustomScalarTypeAdapter>? = null
}
