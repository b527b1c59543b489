package com.jalnovo.sdk.media

import com.jalnovo.sdk.plugin.PluginApi

/**
 * The media plugin's API: the playable item of a media descriptor (online, or a downloaded one).
 */
interface MediaApi : PluginApi {
    suspend fun fetch(descriptor: MediaDescriptor): MediaItem

    /** The BIF thumbnail sets kept with a downloaded item, lowest resolution first. */
    suspend fun getBifThumbnailSets(item: MediaItem): List<com.jalnovo.sdk.BifThumbnailSet>

    /** The BIF file of a downloaded presentation (its first path). */
    suspend fun getBifThumbnail(presentation: com.jalnovo.sdk.Presentation): ByteArray
}
