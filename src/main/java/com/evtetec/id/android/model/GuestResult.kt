package com.evtetec.id.android.model

import androidx.annotation.Keep
import com.evtetec.id.android.core.guest.Guest

/**
 * GuestResult model holds the guest and whether an account was created.
 */
@Keep
data class GuestResult(
        val guest: Guest,
        val accountCreated: Boolean
)
