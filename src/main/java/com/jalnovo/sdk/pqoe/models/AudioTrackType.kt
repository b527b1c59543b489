/*
 * Three audio track kinds; @Keep stops shrinking from renaming these constants.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class AudioTrackType {
    descriptive,
    primary,
    unknown
}
