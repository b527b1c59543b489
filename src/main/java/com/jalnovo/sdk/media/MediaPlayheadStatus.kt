/*
 * Defines the three playhead status values, marked Keep so shrinking tools leave them intact.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
public enum class MediaPlayheadStatus {
    PlayheadFound,
    NoPlayhead,
    Unavailable
}
