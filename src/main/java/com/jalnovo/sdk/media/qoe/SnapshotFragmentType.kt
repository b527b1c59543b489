package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

/**
 * The media a fragment snapshot's download carried. No file of the tree names a value, so none is declared here.
 */
@Keep
enum class SnapshotFragmentType
