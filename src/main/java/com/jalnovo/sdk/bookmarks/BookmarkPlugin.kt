package com.jalnovo.sdk.bookmarks

import com.jalnovo.sdk.internal.bookmarks.DefaultBookmarksApi
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry

/**
 * Registers the [BookmarksApi] over the device's bookmark store; its extra must be a
 * [BookmarksPluginExtra].
 */
class BookmarkPlugin : Plugin {
    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        val bookmarksExtra = extra as BookmarksPluginExtra
        registry.registerPluginApi(BookmarksApi::class.java, DefaultBookmarksApi(bookmarksExtra.context))
    }
}
