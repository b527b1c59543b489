package com.evtetec.dmp.media3

import androidx.media3.common.Format

/**
 * Whether [other] belongs to the same audio selection as this format: the same rendition, told by
 * its language and label (name). A missing format belongs to none.
 */
internal fun Format?.isSameAudioSelectionAs(other: Format): Boolean =
    this != null && language == other.language && label == other.label
