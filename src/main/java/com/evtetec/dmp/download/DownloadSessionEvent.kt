package com.evtetec.dmp.download

import com.evtetec.dmp.ErrorInfo

/**
 * Sealed, so a when over both subclasses needs no else branch.
 */
sealed class DownloadSessionEvent {
    class DownloadStateChangedEvent(
        oldState: DownloadState,
        newState: DownloadState,
        error: ErrorInfo?
    ) : DownloadSessionEvent()
    class DownloadProgressEvent(progress: Double) : DownloadSessionEvent()
}
