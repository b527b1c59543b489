package com.evtetec.dmp.rust

/**
 * Constants run from highest to lowest resolution, following their own comments.
 */
enum class MediaXVideoResolution {
    /**
     * [Uhd2]: Ultra High Definition 2 Res at least (x2160); DV, HDR10+, or HDR10
     */
    Uhd2,

    /**
     * [Uhd]: Ultra High Definition Res at least ( x2160)
     */
    Uhd,

    /**
     * [Fhd]: Full High Definition 1080P
     */
    Fhd,

    /**
     * [Hd]: 720P High Definition
     */
    Hd,

    /**
     * [Sd]: Standard Definition
     */
    Sd,
}
