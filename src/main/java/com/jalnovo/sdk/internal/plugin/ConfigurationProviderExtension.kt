package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.plugin.Extension

/**
 * Wraps the ConfigurationProvider so it can be registered as a plugin Extension.
 */
internal class ConfigurationProviderExtension(
    val instance: ConfigurationProvider
) : Extension
