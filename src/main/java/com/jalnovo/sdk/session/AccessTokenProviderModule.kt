package com.jalnovo.sdk.session

import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.plugin.PluginRegistry

/**
 * Provides access token provider from the plugin registry
 */
class AccessTokenProviderModule {
    fun accessTokenProvider(registry: PluginRegistry): AccessTokenProvider {
        // Returns whatever the registry holds for this type; no fallback is applied here.
        return registry.getExtension(AccessTokenProvider::class.java)
    }
}
