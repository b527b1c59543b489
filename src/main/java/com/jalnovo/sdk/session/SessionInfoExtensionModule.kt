/*
 * Exposes sessionInfoManager, which fetches the SessionInfoExtension from the given PluginRegistry
 * by its class.
 */
package com.jalnovo.sdk.session

import com.jalnovo.sdk.plugin.PluginRegistry

class SessionInfoExtensionModule {
    fun sessionInfoManager(pluginRegistry: PluginRegistry): SessionInfoExtension{
        return pluginRegistry.getExtension(SessionInfoExtension::class.java)
    }
}
