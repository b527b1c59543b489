/*
 * Playlist kinds that subscribers receive from MediaXTagsImpl's playlist type stream.
 */
package com.jalvivik.nve.player

import androidx.annotation.Keep

@Keep
enum class MediaXPlaylistType {
    Unknown,
    Live,
    VOD,
    Event
}
