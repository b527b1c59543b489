package com.jalnovo.sdk.graphql.internal

import com.jalnovo.sdk.graphql.GraphQlPlugin
import com.jalnovo.sdk.plugin.PluginRegistry

/**
 * The GraphQL plugin's injection graph ([DaggerGraphQlComponent]), built from the session's
 * plugin registry.
 */
interface GraphQlComponent {
    fun inject(graphQlPlugin: GraphQlPlugin)

    interface Builder {
        fun registry(pluginRegistry: PluginRegistry): Builder

        fun build(): GraphQlComponent
    }
}
