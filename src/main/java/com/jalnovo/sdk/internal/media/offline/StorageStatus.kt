/*
 * Sealed status type with a nullable conditionMetIfSet flag that every subclass carries.
 */
package com.jalnovo.sdk.internal.media.offline

import androidx.annotation.Keep

@Keep
sealed class StorageStatus(val conditionMetIfSet: Boolean?)
