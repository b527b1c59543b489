/*
 * Keeps bookmarks as JSON strings in private shared preferences, keyed by content id, and does its
 * reads and writes on the IO dispatcher. Import merges a batch with what is stored, keeping for
 * each id the bookmark with the latest timestamp.
 */
package com.jalnovo.sdk.internal.bookmarks

import android.content.Context
import com.jalnovo.sdk.bookmarks.Bookmark
import com.jalnovo.sdk.bookmarks.BookmarksApi
import com.jalnovo.sdk.bookmarks.storage.LocalBookmarkStore
import com.jalnovo.sdk.media.ContentIdentifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the bookmarks in the application's preferences, one per content id. An imported bookmark
 * replaces the kept one only when it is newer.
 */
internal class DefaultBookmarksApi(context: Context) : BookmarksApi, LocalBookmarkStore {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Bookmark::class.java)

    override suspend fun getLocalBookmarks(contentIdentifiers: List<ContentIdentifier>): Result<List<Bookmark>> =
        withContext(Dispatchers.IO) {
            // Ids with no stored bookmark are dropped, so the list can be shorter than the
            // request; a bookmark that fails to parse fails the whole result.
            runCatching { contentIdentifiers.mapNotNull { read(it.toString()) } }
        }

    override suspend fun importBookmarks(bookmarks: List<Bookmark>) = withContext(Dispatchers.IO) {
        val editor = preferences.edit()
        // Holds each id's winner so far in this batch, since edits are not readable before apply:
        // timestamps 5 then 3 for one id keep 5.
        val pending = mutableMapOf<String, Bookmark>()
        bookmarks.forEach { bookmark ->
            val kept = pending[bookmark.contentId] ?: read(bookmark.contentId)
            // An equal timestamp keeps the bookmark already held.
            if (kept == null || kept.timestamp < bookmark.timestamp) {
                pending[bookmark.contentId] = bookmark
                editor.putString(bookmark.contentId, adapter.toJson(bookmark))
            }
        }
        // All accepted bookmarks are written in one batch, asynchronously.
        editor.apply()
    }

    private fun read(contentId: String): Bookmark? = preferences.getString(contentId, null)?.let { adapter.fromJson(it) }

    private companion object {
        const val PREFERENCES = "com.jalnovo.sdk.bookmarks"
    }
}
