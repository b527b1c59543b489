/*
 * Bundles the supported video resolutions, video formats and audio formats as three read-only
 * lists.
 */
package com.evtetec.dmp.rust

data class MediaXMediaCapabilitiesInfo(
    val videoResolutions: List<MediaXVideoResolution>,
    val videoFormats: List<MediaXVideoFormat>,
    val audioFormats: List<MediaXAudioFormat>
)
