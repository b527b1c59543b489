/*
 * Null-tolerant helpers for optional millisecond values; secToMs turns 1.5 seconds into 1500, and
 * null stays null.
 */
package com.evtetec.dmp.sgai.ext

import kotlin.time.Duration.Companion.seconds

internal fun Long?.orZero(): Long = this ?: 0L

internal fun Long?.isNullOrZero() = this == null || this == 0L

internal fun Long?.isNotNullOrZero() = !isNullOrZero()

internal fun Double?.secToMs(): Long? = this?.seconds?.inWholeMilliseconds
