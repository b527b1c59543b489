package unnamed

/** A content item's thumbnail image, by its URL. */
data class Thumbnail2(val url: String)
