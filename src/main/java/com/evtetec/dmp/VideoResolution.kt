package com.evtetec.dmp

/**
 * Each entry covers width..maxWidth and height..maxHeight. For example, Fhd spans 1920..3839 wide
 * and 1080..2159 high, and Uhd2 has no upper bound. Each entry reads the one above it, so keep the
 * declaration order from highest to lowest.
 */
enum class VideoResolution(
    val width: Int,
    val height: Int,
    
    /**
     * Largest width still counted as this resolution: one less than the width of the next
     * higher resolution.
     */
    val maxWidth: Int,
    
    /**
     * Largest height still counted as this resolution: one less than the height of the next
     * higher resolution.
     */
    val maxHeight: Int
) {
    /**
     * 8K UHD, 16:9.
     */
    Uhd2(
        width = 7680,
        height = 4320,
        maxWidth = Integer.MAX_VALUE,
        maxHeight = Integer.MAX_VALUE,
    ),
    
    /**
     * 4K UHD, 16:9.
     */
    Uhd(
        width = 3840,
        height = 2160,
        maxWidth = Uhd2.width - 1,
        maxHeight = Uhd2.height - 1,
    ),
    
    /**
     * Full HD, 16:9.
     */
    Fhd(
        width = 1920,
        height = 1080,
        maxWidth = Uhd.width - 1,
        maxHeight = Uhd.height - 1,
    ),
    
    /**
     * HD, 16:9.
     */
    Hd(
        width = 1280,
        height = 720,
        maxWidth = Fhd.width - 1,
        maxHeight = Fhd.height - 1,
    ),
    
    /**
     * SD.
     */
    Sd(
        width = 720,
        height = 480,
        maxWidth = Hd.width - 1,
        maxHeight = Hd.height - 1,
    ),
}
