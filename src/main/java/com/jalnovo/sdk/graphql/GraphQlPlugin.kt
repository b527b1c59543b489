/*
 * Plugin that, when initialized, builds a Dagger component from the registry and lets it fill the
 * three @Inject fields. It then publishes the injected GraphQlApi to the registry under the
 * GraphQlApi class.
 */
package com.jalnovo.sdk.graphql

import com.jalnovo.sdk.content.GraphQlConverterProvider
import com.jalnovo.sdk.graphql.internal.DaggerGraphQlComponent
import com.jalnovo.sdk.internal.graphql.adapters.CustomScalarTypeAdapterProvider
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import javax.inject.Inject

class GraphQlPlugin : Plugin {
    @Inject
    lateinit var api: GraphQlApi

    @Inject
    lateinit var converterProvider: GraphQlConverterProvider

    @Inject
    lateinit var scalarTypeProvider: CustomScalarTypeAdapterProvider

    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        DaggerGraphQlComponent.builder()
                .registry(registry)
                .build()
                .inject(this)

        // api is lateinit, so this registration must come after inject, because reading it earlier
        // would throw UninitializedPropertyAccessException.
        registry.registerPluginApi(GraphQlApi::class.java, api)
    }
}
