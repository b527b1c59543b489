/*
 * Central access point of the SDK. It exposes four fixed sub-APIs as properties. Extensions and
 * plugin APIs are fetched by passing their class, and the result is typed to that class.
 */
package com.jalnovo.sdk

import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.plugin.PluginApi

/**
 * Extensions and plugin APIs are looked up by class.
 */
interface SDK {
    fun <EXTENSION : Extension> getExtension(extension: Class<EXTENSION>): EXTENSION
    fun <PLUGIN_API : PluginApi> getPluginApi(api: Class<PLUGIN_API>): PLUGIN_API
    val errorApi: ErrorApi
    val mediaApi: MediaApi
    val edgeSdk: EdgeSdk
    val eventsSdk: EventsSdk
}
