package com.evtetec.dmp.internal.pbo

/**
 * An insertion point of the playback document: where (offset, placement) content is put into the
 * stream. SSAI points carry a duration, SGAI points do not (see PboInsertionPointAdapter).
 */
sealed interface InsertionPoint {
    val id: String
    val offset: Int
    val placement: InsertionPointPlacement
}
