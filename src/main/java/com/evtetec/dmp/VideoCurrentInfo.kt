package com.evtetec.dmp

data class VideoCurrentInfo(
    /**
     * Current format being played
     */
    val format: VideoFormat,
    /**
     * Current chosen aspect ratio, if any.
     */
    val activeAspectRatio: Float?,
) {
    companion object {
        /**
         * 16 divided by 9 is 1.777…, rounded here to two decimals.
         */
        private const val RATIO_16_9 = 1.78f
    }
}
