/*
 * Wraps a ReauthorizationHandlerRegistry in an Extension, exposing it through the instance
 * property.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.session.ReauthorizationHandlerRegistry

internal class SessionExchangerStoreExtension(
    val instance: ReauthorizationHandlerRegistry
) : Extension
