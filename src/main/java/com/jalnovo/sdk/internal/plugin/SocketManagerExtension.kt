/*
 * Wraps a SocketManager in an Extension and holds it privately.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.sockets.SocketManager
import com.jalnovo.sdk.plugin.Extension

internal class SocketManagerExtension(
    private val instance: SocketManager
) : Extension
