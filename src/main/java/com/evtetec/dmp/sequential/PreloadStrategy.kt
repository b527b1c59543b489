package com.evtetec.dmp.sequential

/** Decides how much of a session's media is preloaded, by its place relative to the one playing. */
interface PreloadStrategy {
    /** Null: the session at [index] is not preloaded while the one at [indexOfActivePlayer] plays. */
    fun getPreloadInfo(index: Int, indexOfActivePlayer: Int): PreloadInfo?
}

/** Preloads nothing. */
object NoPreload : PreloadStrategy {
    override fun getPreloadInfo(index: Int, indexOfActivePlayer: Int): PreloadInfo? = null
}
