/*
 * Groups four nullable status values, so any combination of them may be absent.
 */
package com.jalnovo.sdk.internal.media.offline

import androidx.annotation.Keep

@Keep
data class GroupStatus(
    val batteryCharging: BatteryChargingStatus?,
    val batteryNotLow: BatteryNotLowStatus?,
    val networkStatus: NetworkStatus?,
    val storageStatus: StorageStatus?
)
