/*
 * Data that each inserted MediaItem carries as its localConfiguration tag.
 */
package com.evtetec.dmp.media3.ads

import com.evtetec.dmp.internal.pqoe.PqoeEventHelper

data class InsertionTag(
    val insertionAsset: InsertionAsset,
    val pqoeEventHelper: PqoeEventHelper?
)
