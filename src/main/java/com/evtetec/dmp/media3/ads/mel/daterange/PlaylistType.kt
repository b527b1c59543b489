/*
 * Play types where every value except VOD counts as live.
 */
package com.evtetec.dmp.media3.ads.mel.daterange

enum class PlaylistType {
    VOD,
    LIVE,
    LIVE_COMPLETE,
    LIVE_SLIDE;

    fun isLive() = this != VOD
}
