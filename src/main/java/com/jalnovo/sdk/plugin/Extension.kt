package com.jalnovo.sdk.plugin

/**
 * A piece of the SDK that plugins share through the [PluginRegistry], looked up by its class.
 */
interface Extension
