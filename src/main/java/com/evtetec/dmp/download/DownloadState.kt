/*
 * Download lifecycle states, which DownloadStateChangedEvent carries as an old and new pair.
 */
package com.evtetec.dmp.download

enum class DownloadState {
    Created,
    NotDownloaded,
    Pending,
    Downloading,
    Paused,
    Completed,
    MissingCache,
    Failed,
    PartiallyDownloaded,
    Cancelled
}
