package com.evtetec.id.android.core.guest

import androidx.annotation.Keep
import com.evtetec.id.android.core.token.Token

/**
 * The stored form of a guest: the service's guest without its token, which is stored apart.
 */
@Keep
data class GuestWrapper(val oneIdGuest: Guest?) {
    fun toGuest(token: Token): Guest = (oneIdGuest ?: Guest()).copy(token = token)
}
