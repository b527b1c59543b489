package com.evtetec.dmp

/**
 * Media capabilities
 *
 * @property videoResolutions Supported video resolutions
 * @property videoFormats Supported video formats
 * @property audioFormats Supported audio formats
 */
data class MediaCapabilitiesInfo(
    val videoResolutions: List<VideoResolution>,
    val videoFormats: List<VideoFormat>,
    val audioFormats: List<AudioFormat>
) {
    /**
     * True if any single list is empty, so a partially filled result still counts as undetermined.
     */
    val isUndetermined: Boolean
        get() = videoResolutions.isEmpty() || videoFormats.isEmpty() || audioFormats.isEmpty()

    companion object {
        // Its three lists are empty, so isUndetermined is always true here.
        val Undetermined = MediaCapabilitiesInfo(emptyList(), emptyList(), emptyList())
    }
}
