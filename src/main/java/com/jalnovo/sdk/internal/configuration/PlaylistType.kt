/*
 * Three playlist kinds; @Keep stops code shrinking from removing or renaming them.
 */
package com.jalnovo.sdk.internal.configuration

import androidx.annotation.Keep

@Keep
enum class PlaylistType {
    COMPLETE,
    SLIDE,
    OFFLINE,
}
