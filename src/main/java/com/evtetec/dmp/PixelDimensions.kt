package com.evtetec.dmp

/**
 * A frame size in pixels, as used by bandwidth limits.
 */
public data class PixelDimensions(
    val width: Int,
    val height: Int,
) {
    /**
     * The resolution class whose range holds this size: the largest one whose nominal size fits
     * in it, or [VideoResolution.Sd] when the size is smaller than every class.
     */
    public fun toVideoResolution(): VideoResolution =
        VideoResolution.entries.firstOrNull { width >= it.width && height >= it.height }
            ?: VideoResolution.Sd
}
