package com.jalnovo.sdk.android

import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra

/**
 * A plugin the app asks the session to start: its class (built through its no-argument
 * constructor) and the extra handed to its initialize.
 */
data class PluginBootstrap(
    val pluginClass: Class<out Plugin>,
    val extra: PluginExtra? = null
) {
    fun createPlugin(): Plugin = pluginClass.getDeclaredConstructor().newInstance()
}
