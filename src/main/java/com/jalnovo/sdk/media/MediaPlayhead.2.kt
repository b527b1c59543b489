package com.jalnovo.sdk.media

import com.jalnovo.sdk.bookmarks.Bookmark

/**
 * With ccMedia null and ccDefault 10, a reference of 11 resets but 10 does not.
 */
fun Bookmark.shouldResetPlayhead(referencePlayhead: Long): Boolean {
    // A media-specific threshold takes precedence over the default one.
    ccMedia?.also { ccMediaPosition ->
        return referencePlayhead > ccMediaPosition.toLong()
    }

    // Otherwise fall back to the default threshold, if it is positive.
    return (ccDefault in 1 until referencePlayhead)
}
