/*
 * Keeps an integer interval that callers halve or double within a floor and an optional ceiling.
 * The setter clamps any value it is given, but the constructor's initialInterval is used as it
 * stands.
 */
package com.jalnovo.sdk.edge.response.common.handler

import kotlin.math.max
import kotlin.math.min

class CadenceCoordinator(
    val initialInterval: Int = 30,
    private val ceilingInterval: Int? = 100,
    private val floorInterval: Int = 1,
    private val lowerRateModifier: Double = 0.5,
    private val raiseRateModifier: Double = 2.0
) {
    private var activeInterval: Int = initialInterval
    var interval: Int
        get() = activeInterval
        set(value) {
            // With no ceiling, the upper bound becomes max(value, floor), so only the floor limits
            // the value; with a ceiling of 100, setting 150 stores 100.
            activeInterval = value.coerceIn(floorInterval, ceilingInterval ?: max(value, floorInterval))
        }

    fun lowerInterval() {
        if (activeInterval > floorInterval) {
            // The result truncates toward zero, so 3 * 0.5 = 1.5 becomes 1, and max keeps it at or
            // above the floor.
            activeInterval = max(floorInterval, (activeInterval * lowerRateModifier).toInt())
        }
    }

    fun raiseInterval() {
        if (ceilingInterval == null || activeInterval < ceilingInterval) {
            // With a ceiling of 100, 60 * 2 = 120 is capped to 100; with no ceiling, the interval
            // simply doubles.
            activeInterval = min(ceilingInterval ?: (activeInterval * raiseRateModifier).toInt(), (activeInterval * raiseRateModifier).toInt())
        }
    }
}
