package com.jalnovo.sdk.internal.bookmarks

/**
 * The SDK's bookmarks manager (DefaultBookmarksManager, over the edge SDK). No file of the tree
 * calls a member of it, so it declares none.
 */
internal interface BookmarksManager
