package com.jalnovo.sdk.plugin

/**
 * A part of the SDK started by the session: initialize registers its extensions and APIs, and
 * onReady runs once every plugin of the session has been initialized.
 */
interface Plugin {
    fun initialize(registry: PluginRegistry, extra: PluginExtra?)

    fun onReady() {}
}
