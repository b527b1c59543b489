/*
 * Holds the scale factor for a linear scale effect, which defaults to 1f.
 */
package com.evtetec.api.unison.raw.visualeffect

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class LinearScaleData(
    val peripheralScale: Float = 1f,
)
