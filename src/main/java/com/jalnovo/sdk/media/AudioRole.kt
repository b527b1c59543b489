/*
 * The optional role of an audio rendition.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class AudioRole {
    PRIMARY, NARRATION
}
