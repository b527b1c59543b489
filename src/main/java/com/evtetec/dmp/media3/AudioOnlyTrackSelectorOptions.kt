/*
 * AudioOnlyTrackSelector reads these lambdas on each pass; the defaults allow Atmos, don't force
 * it, report no support and accept every format.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.Format

data class AudioOnlyTrackSelectorOptions(
    val allowAtmos: () -> Boolean = { true },
    val forceAtmosSupport: () -> Boolean = { false },
    val supportsAtmos: () -> Boolean = { false },
    val routedAudioDeviceSupportsFormat: (Format) -> Boolean = { true }
)
