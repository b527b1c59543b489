package com.evtetec.dmp

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds data about the state of the playback service.
 *
 * @property playbackServiceState The state of the playback service.
 */
public data class PlaybackServiceDataSource internal constructor(
    public val playbackServiceState: PlaybackServiceState,
    public val mediaCapabilitiesInfo: StateFlow<@Diff MediaCapabilitiesInfo?>
)
