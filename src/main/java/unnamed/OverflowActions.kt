package unnamed

/** The actions an overflow menu entry asks for (besides opening a Uri). */
enum class OverflowActions {
    ADD_TO_LIBRARY, REMOVE_FROM_LIBRARY, DOWNLOAD, DOWNLOADING, REMOVE_DOWNLOAD, MARK_AS_READ, MARK_AS_UNREAD, SHARE;

    companion object {
        fun addToLibrary() = ADD_TO_LIBRARY
        fun removeFromLibrary() = REMOVE_FROM_LIBRARY
        fun download() = DOWNLOAD
        fun downloading() = DOWNLOADING
        fun removeDownload() = REMOVE_DOWNLOAD
        fun markAsRead() = MARK_AS_READ
        fun markAsUnread() = MARK_AS_UNREAD
        fun share() = SHARE
    }
}
