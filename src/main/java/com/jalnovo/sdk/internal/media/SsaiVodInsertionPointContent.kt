package com.jalnovo.sdk.internal.media

/** One entry of a server-side VOD insertion point's content: an ad service or auxiliary content. */
sealed interface SsaiVodInsertionPointContent {
    val type: InsertionPointContentType
    val subtype: InsertionPointContentSubtype?
    val playoutRequired: Boolean
}
