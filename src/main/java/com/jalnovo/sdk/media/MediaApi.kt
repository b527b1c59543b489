package com.jalnovo.sdk.media

import com.jalnovo.sdk.plugin.PluginApi

/**
 * The media plugin's API: the playable item of a media descriptor (online, or a downloaded one).
 */
interface MediaApi : PluginApi {
    suspend fun fetch(descriptor: MediaDescriptor): MediaItem
}
