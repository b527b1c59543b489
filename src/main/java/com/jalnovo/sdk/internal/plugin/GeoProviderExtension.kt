package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.location.GeoProvider
import com.jalnovo.sdk.plugin.Extension

/**
 * Wraps the session's GeoProvider so it can be registered as a plugin Extension.
 */
internal class GeoProviderExtension(val instance: GeoProvider) : Extension
