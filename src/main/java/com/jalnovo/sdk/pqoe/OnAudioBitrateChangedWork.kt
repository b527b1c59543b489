/*
 * Stores the new audio bitrate in session state and sends no event or heartbeat.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.models.AudioBitrateChangedEventArgs

internal suspend fun PqoeSessionManager.onAudioBitrateChangedWork(args: AudioBitrateChangedEventArgs) {
    sessionState = sessionState.copy(
        audioBitrate = args.audioBitrate
    )
}
