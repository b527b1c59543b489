package com.jalnovo.sdk.bookmarks

import android.content.Context
import com.jalnovo.sdk.plugin.PluginExtra

/**
 * What the app gives the bookmarks plugin: the context its store lives in.
 */
class BookmarksPluginExtra(val context: Context) : PluginExtra
