package com.jalnovo.sdk.plugin

import java.util.concurrent.ConcurrentHashMap

/**
 * The registry the session hands each plugin: extensions are shared between plugins, plugin APIs
 * are what the app reaches through the session. A later registration of a class replaces the
 * earlier one.
 */
interface PluginRegistry : ExtensionRegistry {
    fun <T : Extension> registerExtension(type: Class<T>, extension: T)

    fun <T : PluginApi> registerPluginApi(type: Class<T>, api: T)

    fun <T : PluginApi> getPluginApi(type: Class<T>): T

    fun <T : PluginApi> hasPluginApi(type: Class<T>): Boolean
}

/**
 * Registers the extension under its static type, so callers find it by the interface they ask for.
 */
inline fun <reified T : Extension> PluginRegistry.registerExtension(extension: T) =
    registerExtension(T::class.java, extension)

class DefaultPluginRegistry : PluginRegistry {
    private val extensions = ConcurrentHashMap<Class<*>, Extension>()
    private val pluginApis = ConcurrentHashMap<Class<*>, PluginApi>()

    override fun <T : Extension> registerExtension(type: Class<T>, extension: T) {
        extensions[type] = extension
    }

    override fun <T : PluginApi> registerPluginApi(type: Class<T>, api: T) {
        pluginApis[type] = api
    }

    override fun <T : Extension> getExtension(type: Class<T>): T =
        type.cast(extensions[type] ?: throw IllegalStateException("No extension registered for ${type.name}"))

    override fun <T : Extension> hasExtension(type: Class<T>): Boolean = extensions.containsKey(type)

    override fun <T : PluginApi> getPluginApi(type: Class<T>): T =
        type.cast(pluginApis[type] ?: throw IllegalStateException("No plugin API registered for ${type.name}"))

    override fun <T : PluginApi> hasPluginApi(type: Class<T>): Boolean = pluginApis.containsKey(type)
}
