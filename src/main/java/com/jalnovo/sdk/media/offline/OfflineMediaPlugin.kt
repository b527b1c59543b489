/*
 * Plugin entry point for offline media: the plain initialize call always fails, and onReady starts
 * the offline API unless initialization is delayed.
 */
package com.jalnovo.sdk.media.offline

import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginInitializationException
import com.jalnovo.sdk.plugin.PluginRegistry

class OfflineMediaPlugin : Plugin {
    private var delayInitialization: Boolean = false

    /**
     * Must be assigned before onReady runs, since reading an unset lateinit property throws.
     */
    internal lateinit var api: OfflineMediaApi

    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        throw PluginInitializationException("The `OfflineMediaPlugin` requires an `OfflineMediaPluginExtra` be provided with the application context.")
    }

    override fun onReady() {
        if (!delayInitialization)
            api.initialize()
    }

    companion object
}
