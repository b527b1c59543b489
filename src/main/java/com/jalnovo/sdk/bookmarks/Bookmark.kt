package com.jalnovo.sdk.bookmarks

/**
 * Where the profile stopped in a content: the position and the content's runtime in seconds, when
 * it was saved (epoch millis), the position from which the content counts as watched, and the
 * closed-caption media of the playback, if any.
 */
data class Bookmark(
    val contentId: String,
    val locationInSeconds: Long,
    val runtimeInSeconds: Long,
    val profileId: String,
    val timestamp: Long,
    val threshold: Long?,
    val ccMedia: Int?
) {
    /** The names the playhead readers use: position, when it was saved, and the default threshold. */
    val playhead: Long get() = locationInSeconds
    val occurredOn: Long get() = timestamp
    val ccDefault: Long? get() = threshold
}
