/*
 * Wraps a SessionInfoUpdater in an Extension, exposing it through instance.
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.session.SessionInfoUpdater
import com.jalnovo.sdk.plugin.Extension

internal class SessionUpdaterExtension(
    val instance: SessionInfoUpdater
): Extension
