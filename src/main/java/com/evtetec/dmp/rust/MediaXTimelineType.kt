package com.evtetec.dmp.rust

/**
 * Unknown is the fallback when a timeline matches none of the three playback kinds.
 */
enum class MediaXTimelineType {
    /**
     * video on demand playback
     */
    Vod,

    /**
     * linear stream, "live" that is completed with an end, much like a cable broadcast
     */
    LiveComplete,

    /**
     * live sliding window
     */
    LiveSlide,

    /**
     * timeline unknown
     */
    Unknown,
}
