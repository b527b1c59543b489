/*
 * Models a response whose DmcVideos object lists videos by content id and runtime in milliseconds,
 * each convertible into a fresh Bookmark.
 */
package com.jalnovo.sdk.internal.bookmarks

import androidx.annotation.Keep
import com.jalnovo.sdk.bookmarks.Bookmark
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
@Keep
internal data class DmcVideoResponse(@JsonName(name = "DmcVideos") val dmcVideos: RuntimeData) {
    @JsonClass(generateAdapter = true)
    @Keep
    data class BookmarkRuntime(
        val contentId: String,
        @JsonName(name = "runtimeMillis") val runtime: Long
    ) {
        /**
         * Yields a bookmark at location 0, stamped now in UTC millis. A runtimeMillis of 125999
         * gives a runtime of 125 seconds after integer division, and a threshold of 118, from
         * 118.75 truncated.
         */
        fun toBookmark(profileId: String): Bookmark {
            val runtimeSeconds = runtime / 1000L
            return Bookmark(
                contentId = contentId,
                locationInSeconds = 0,
                runtimeInSeconds = runtimeSeconds,
                profileId = profileId,
                timestamp = DateTime.now(DateTimeZone.UTC).millis,
                threshold = (runtimeSeconds * 0.95).toLong(),
                null
            )
        }
    }

    @JsonClass(generateAdapter = true)
    @Keep
    data class RuntimeData(val videos: List<BookmarkRuntime>)
}
