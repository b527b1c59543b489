/*
 * Describes one cached thumbnail file: its path, time span in milliseconds and frame size.
 */
package com.evtetec.dmp.trickplay.bif

data class BifSpec(
    val filename: String,
    val startTimeMs: Int,
    val endTimeMs: Int,
    val width: Int,
    val height: Int
)
