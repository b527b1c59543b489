package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.plugin.Extension

/**
 * Wraps the core's ConverterProvider so it can be registered as a plugin Extension.
 */
internal class ConverterProviderExtension(val instance: ConverterProvider) : Extension
