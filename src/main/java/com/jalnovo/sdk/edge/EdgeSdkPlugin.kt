/*
 * Sets up the edge plugin: initialize builds a Dagger component from the registry, injects this
 * plugin's fields, then publishes them to that same registry as a plugin API and an extension.
 */
package com.jalnovo.sdk.edge

import com.jalnovo.sdk.internal.edge.DaggerEdgeSdkPluginComponent
import com.jalnovo.sdk.plugin.EdgeRequestExecutor
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.plugin.registerExtension
import javax.inject.Inject

/**
 * initialize edge plugin
 */
class EdgeSdkPlugin : Plugin {
    @Inject
    lateinit var edgeEdgeSdkContainer: EdgeSdkContainer

    @Inject
    lateinit var edgeRequestExecutor: EdgeRequestExecutor

    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        // Injection must run first, because reading either lateinit field before it throws.
        DaggerEdgeSdkPluginComponent
                .builder()
                .registry(registry)
                .build()
                .inject(this)

        registry.registerPluginApi(EdgeSdkContainer::class.java, edgeEdgeSdkContainer)
        registry.registerExtension(edgeRequestExecutor)
    }
}
