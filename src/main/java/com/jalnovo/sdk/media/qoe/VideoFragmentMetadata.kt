package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

/**
 * The video side of a fragment snapshot (VideoFragmentSnapshotEvent), beside AudioFragmentMetadata.
 * No file of the tree reads or builds one, so it declares no field.
 */
@Keep
class VideoFragmentMetadata
