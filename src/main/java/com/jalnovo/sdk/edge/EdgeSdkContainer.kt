package com.jalnovo.sdk.edge

import com.jalnovo.sdk.plugin.PluginApi

/**
 * Cross plugin API entry point for edge sdk.
 */
interface EdgeSdkContainer : PluginApi {
    /**
     * The EdgeSdk that other plugins reach through the plugin API.
     */
    val edgeSdk: EdgeSdk
}
