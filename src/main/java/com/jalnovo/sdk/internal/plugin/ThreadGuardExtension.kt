/*
 * Wraps a ThreadGuard in an Extension and holds it privately.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.ktx.ThreadGuard
import com.jalnovo.sdk.plugin.Extension

internal class ThreadGuardExtension(
    private val threadGuard: ThreadGuard
) : Extension
