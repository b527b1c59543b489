/*
 * A sealed set of visual effects, where LinearScale carries a LinearScaleData payload.
 */
package com.evtetec.api.unison.raw.visualeffect

import unnamed.JsonClass

sealed class VisualEffect {

    @JsonClass(generateAdapter = true)
    data class LinearScale(val data: LinearScaleData) : VisualEffect()
}
