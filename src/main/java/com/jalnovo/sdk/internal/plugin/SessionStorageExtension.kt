/*
 * Wraps a SessionInfoStorage in an Extension and keeps the instance private.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.session.SessionInfoStorage

internal class SessionStorageExtension (
    private val instance: SessionInfoStorage
) : Extension
