package com.evtetec.dmp

/**
 * A trick-play thumbnail: the encoded image and its size in bytes.
 */
public class ThumbnailInfo(
    public val bitmap: ByteArray,
    public val bitmapSize: Int,
)
