/*
 * Fetches the SdkConfigExtension from the given PluginRegistry by its class and returns it
 * unchanged.
 */
package com.jalnovo.sdk.session

import com.jalnovo.sdk.internal.plugin.SdkConfigExtension
import com.jalnovo.sdk.plugin.PluginRegistry

class SdkConfigExtensionModule {
    fun sdkConfig(pluginRegistry: PluginRegistry): SdkConfigExtension = pluginRegistry.getExtension(SdkConfigExtension::class.java)
}
