package com.jalnovo.sdk.plugin

/**
 * What the app hands a plugin when the session starts it (an application context, settings).
 */
interface PluginExtra
