package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

/**
 * What a snapshot's download fetched (DownloadMetadata.dataType). No file of the tree names a value, so none is declared here.
 */
@Keep
enum class SnapshotDownloadDataType
