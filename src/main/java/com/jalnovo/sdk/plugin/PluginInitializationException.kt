/*
 * Extends Throwable directly, not Exception, and carries a message and an optional cause that
 * defaults to null.
 */
package com.jalnovo.sdk.plugin

class PluginInitializationException(message: String, cause: Throwable? = null)
    : Throwable(message, cause)
