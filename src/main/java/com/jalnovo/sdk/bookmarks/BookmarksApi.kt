package com.jalnovo.sdk.bookmarks

import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.plugin.PluginApi

/**
 * The bookmarks plugin's API: the bookmarks kept on the device for contents, and importing
 * bookmarks into that store.
 */
interface BookmarksApi : PluginApi {
    suspend fun getLocalBookmarks(contentIdentifiers: List<ContentIdentifier>): Result<List<Bookmark>>

    suspend fun importBookmarks(bookmarks: List<Bookmark>)
}
