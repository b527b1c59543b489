package com.jalnovo.sdk.internal.media

/**
 * An insertion point of the playback document: where (offset, placement) content is put into the
 * stream; server-side (SSAI) and server-guided (SGAI) VOD points are its kinds.
 */
sealed interface InsertionPoint {
    val id: String
    val offset: Int
    val placement: InsertionPointPlacement
}
