package com.evtetec.dmp.sgai.amp.data

/** The timeline of the asset (one ad or content item of a break) being played. */
interface AssetTimelineManager {
    val durationMs: Long
    val positionMs: Long
}
