/*
 * A sealed set of download session events: a state transition with an optional error, or a
 * progress value.
 */
package com.evtetec.dmp.download

import com.evtetec.dmp.ErrorInfo

sealed class DownloadSessionEvent {
    class DownloadStateChangedEvent(
        val oldState: DownloadState,
        val newState: DownloadState,
        val error: ErrorInfo?
    ) : DownloadSessionEvent()
    class DownloadProgressEvent(val progress: Double) : DownloadSessionEvent()
}
