/*
 * Wraps a string value in an Extension and holds it privately.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.plugin.Extension

internal class UserAgentProvider(
    private val instance: String
) : Extension
