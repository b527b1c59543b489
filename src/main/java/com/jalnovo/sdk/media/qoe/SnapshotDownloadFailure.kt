package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

/**
 * Why a snapshot's download failed (DownloadMetadata.failureType). No file of the tree names a value, so none is declared here.
 */
@Keep
enum class SnapshotDownloadFailure
