package com.jalnovo.sdk.plugin

/**
 * Default implementation of the Extension instance provider.
 * Simply checks the PluginRegistry to see if such an extension exists.
 */
class DefaultExtensionInstanceProvider(private val registry: PluginRegistry) : ExtensionInstanceProvider {

    override fun <T : Extension> get(type: Class<T>): T? {
        return when {
            // Checking first returns null for unregistered types instead of depending on what
            // getExtension does with them.
            registry.hasExtension(type) -> registry.getExtension(type)
            else -> null
        }
    }

}
