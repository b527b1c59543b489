package com.jalnovo.sdk.plugin

/**
 * Gives the registered extension of a class, or null.
 */
interface ExtensionInstanceProvider {
    fun <T : Extension> get(type: Class<T>): T?
}
