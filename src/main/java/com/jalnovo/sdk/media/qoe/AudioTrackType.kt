/*
 * Three audio track kinds; kept intact when the app is shrunk.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

@Keep
enum class AudioTrackType {
    primary,
    descriptive,
    unknown,
}
