package com.jalnovo.sdk.plugin

/**
 * The public API a plugin offers to the app, looked up by its class through the session.
 */
interface PluginApi
