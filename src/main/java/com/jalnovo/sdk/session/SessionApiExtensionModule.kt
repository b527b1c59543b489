/*
 * Fetches the SessionApi extension from the given PluginRegistry by its class.
 */
package com.jalnovo.sdk.session

import com.jalnovo.sdk.plugin.PluginRegistry

class SessionApiExtensionModule {
    fun sessionApi(pluginRegistry: PluginRegistry): SessionApi{
        return pluginRegistry.getExtension(SessionApi::class.java)
    }
}
