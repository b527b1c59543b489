package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import unnamed.JsonClass

/**
 * Insertion Model
 *
 * @param [mode] the mode of Insertion
 * @param [adSession] AdSession
 * @param [points] list of InsertionPoint
 * @param [ranges] list of RangeReplacementOptions
 * @param [seekEnforcementBehaviors] the SeekEnforcementBehaviors
 */
@Keep
@JsonClass(generateAdapter = true)
public data class Insertion @JvmOverloads constructor(
    val mode: InsertionMode = InsertionMode.SSAI,
    val adSession: AdSession? = null,
    val points: List<InsertionPoint>? = null,
    val ranges: List<RangeReplacementOption>? = null,
    val seekEnforcementBehaviors: SeekEnforcementBehaviors? = null,
)
