/*
 * Wraps an RxConfigurationProvider in an Extension, exposing it through the public instance
 * property.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.plugin.Extension

internal class RxConfigurationProviderExtension(
    val instance: RxConfigurationProvider
) : Extension
