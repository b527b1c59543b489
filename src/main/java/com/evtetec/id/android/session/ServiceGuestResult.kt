/*
 * Returned by both refreshGuest and updateGuest: a nullable guest plus an error defaulting to
 * null.
 */
package com.evtetec.id.android.session

import androidx.annotation.Keep
import com.evtetec.id.android.core.guest.Guest
import com.evtetec.id.android.error.InternalSDKError

@Keep
data class ServiceGuestResult(
    val guest: Guest?,
    val error: InternalSDKError? = null,
)
