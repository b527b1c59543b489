package com.jalnovo.sdk.session

import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.plugin.PluginRegistry

/**
 * Provides access context updater from the plugin registry
 */
class AccessContextUpdaterModule {
    fun accessContextUpdater(registry: PluginRegistry): AccessContextUpdater {
        // Returns whatever the registry holds for this type; no fallback is applied here.
        return registry.getExtension(AccessContextUpdater::class.java)
    }
}
