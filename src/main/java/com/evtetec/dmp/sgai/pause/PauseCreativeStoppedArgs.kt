package com.evtetec.dmp.sgai.pause

/** A stopped pause ad creative: how long it played, and whether a playback change (not the creative) ended it. */
data class PauseCreativeStoppedArgs(
    val adPlaybackTimeMs: Long,
    val isTimelineChange: Boolean,
)
