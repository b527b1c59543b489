package com.evtetec.dmp.sequential

/** Decides how much of a session's media is preloaded, by its place relative to the one playing. */
interface PreloadStrategy {
    /** Null: the session at [sessionIndex] is not preloaded. */
    fun getPreloadInfo(sessionIndex: Int, currentlyPlayingSessionIndex: Int): PreloadInfo?
}
