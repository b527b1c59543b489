/*
 * Describes a labeled marker by its start position and label.
 */
package com.evtetec.dmp

public data class MarkerInfo(
    val startPosition: Long,
    val label: String,
)
