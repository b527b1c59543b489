package com.jalnovo.sdk.internal.media

/** One entry of a server-guided VOD insertion point's content: an ad service or auxiliary content. */
sealed interface SgaiVodInsertionPointContent {
    val type: InsertionPointContentType
    val subtype: InsertionPointContentSubtype?
    val playoutRequired: Boolean
}
