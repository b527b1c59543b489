package com.jalnovo.sdk.bookmarks.storage

/**
 * The bookmarks kept on the device (the bookmarks plugin's DefaultBookmarksApi). No file of the
 * tree calls a member of it through this type, so it declares none.
 */
interface LocalBookmarkStore
