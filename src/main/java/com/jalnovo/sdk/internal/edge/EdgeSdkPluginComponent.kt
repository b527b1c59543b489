package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.EdgeSdkPlugin
import com.jalnovo.sdk.plugin.PluginRegistry

/**
 * The edge plugin's object graph, built over the session's plugin registry (see
 * DaggerEdgeSdkPluginComponent).
 */
interface EdgeSdkPluginComponent {
    fun inject(edgeSdkPlugin: EdgeSdkPlugin)

    interface Builder {
        fun registry(pluginRegistry: PluginRegistry): Builder

        fun build(): EdgeSdkPluginComponent
    }
}
