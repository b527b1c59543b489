/*
 * Lists six causes that a playback seek can be tagged with.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class PlaybackSeekCause {
    app,
    scrub,
    skip,
    seek,
    startAtBookmark,
    loop
}
