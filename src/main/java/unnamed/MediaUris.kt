package unnamed

import android.net.Uri

/**
 * A card's bookmark state and the links its save and share taps send (as the card's
 * [ComponentAction], with the lead beside them). Written from its callers (`BaseVideoPlayerRenderer`,
 * `OverflowMenuKt2`): the bookmark state is the lead's [BookmarkState] under [NoopHandler] (as
 * `OverflowDetailFactory` reads it, a change in flight counting as saved), the links' hosts those
 * `SocialClickHandler` tells apart (`addBookmark`, `removeBookmark`, `share`). Only a link's host,
 * path and query are read, so it carries no scheme.
 */
object MediaUris {
    @JvmStatic
    fun isBookmarked(media: FeedLead): Boolean =
        when (val entry = ContentUtilsKt.findEntry(media, NoopHandler.INSTANCE)) {
            is ValueState.AsyncValue.Value -> (entry.data as BookmarkState).bookmarked
            is ValueState.AsyncValue.Updating -> true
            else -> false
        }

    /** The link that saves the lead's content ([isSaved] true) or removes it; its path is the content's id. */
    @JvmStatic
    fun bookmarkUri(media: FeedLead, isSaved: Boolean): Uri =
        Uri.Builder()
            .authority(if (isSaved) "addBookmark" else "removeBookmark")
            .path(ContentUtilsKt.findContentId(media).orEmpty())
            .build()

    /** The link that shares the lead: [path] is the shared page's path, [title] its title. */
    @JvmStatic
    fun shareUri(media: FeedLead, title: String?, path: String?): Uri =
        Uri.Builder()
            .authority("share")
            .path(path)
            .apply { if (title != null) appendQueryParameter("title", title) }
            .build()
}
