/*
 * Sealed base type holding a nullable conditionMetIfSet flag that is fixed when an instance is
 * constructed.
 */
package com.jalnovo.sdk.internal.media.offline

import androidx.annotation.Keep

@Keep
sealed class BatteryNotLowStatus(val conditionMetIfSet: Boolean?)
