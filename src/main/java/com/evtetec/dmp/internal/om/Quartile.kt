/*
 * Playback stages ranked by declaration order, each value being that stage's exclusive upper
 * progress fraction.
 */
package com.evtetec.dmp.internal.om

internal enum class Quartile(val upperBoundPercent: Double) {
    UNKNOWN(0.0),
    START(0.25),
    FIRST(0.5),
    SECOND(0.75),
    THIRD(1.0)
}
