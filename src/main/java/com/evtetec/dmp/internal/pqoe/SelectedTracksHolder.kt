/*
 * Snapshot of the selected video profile, audio track, optional text track and audio bitrate, read
 * by the session manager.
 */
package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.AudioTrack
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.TextTrack

data class SelectedTracksHolder(
    val profileEvent: PlaybackSessionEvent.ProfileEvent,
    val audioTrack: AudioTrack,
    val textTrack: TextTrack?,
    val audioBitrate: Long? = null,
)
