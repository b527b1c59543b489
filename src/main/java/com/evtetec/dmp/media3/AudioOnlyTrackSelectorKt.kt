/*
 * Reports whether every format in every group passes isAtmos and stops at the first failure; an
 * array with no groups, or only empty groups, gives true.
 */
@file:JvmName("AudioOnlyTrackSelectorKt")

package com.evtetec.dmp.media3

import androidx.media3.common.Format
import androidx.media3.exoplayer.source.TrackGroupArray

internal fun TrackGroupArray.hasAtmosOnly(isAtmos: (Format) -> Boolean): Boolean {
    for (i in 0..<length) {
        val group = this[i]
        for (j in 0..<group.length) {
            val format = group.getFormat(j)
            if (!isAtmos(format)) {
                return false
            }
        }
    }
    return true
}
