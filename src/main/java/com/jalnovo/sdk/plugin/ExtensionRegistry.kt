package com.jalnovo.sdk.plugin

/**
 * Looks extensions up by class. getExtension throws [IllegalStateException] for a class nothing
 * registered; hasExtension asks first.
 */
interface ExtensionRegistry {
    fun <T : Extension> getExtension(type: Class<T>): T

    fun <T : Extension> hasExtension(type: Class<T>): Boolean
}
