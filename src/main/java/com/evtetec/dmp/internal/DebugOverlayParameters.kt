/*
 * Holds the player version, state, error text and HDCP level for a debug overlay, each with a
 * default.
 */
package com.evtetec.dmp.internal

import com.evtetec.dmp.PlaybackSessionState

data class DebugOverlayParameters(
    val playerVersion: String = "",
    val playerState: PlaybackSessionState = PlaybackSessionState.Created,
    val errorInfo: String? = null,
    val hdcpLevel: String = "unknown"
)
