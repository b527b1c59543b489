/*
 * Keeps the current guest in one MutableStateFlow, so get, set and flow always agree.
 */
package com.evtetec.id.android.core.guest

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the current guest in memory; [flow] follows every change.
 */
interface GuestHolder {
    val flow: StateFlow<Guest?>
    fun get(): Guest?
    fun set(guest: Guest?)
}

internal class IdentityGuestHolder : GuestHolder {
    private val guest = MutableStateFlow<Guest?>(null)

    override val flow: StateFlow<Guest?> get() = guest

    override fun get(): Guest? = guest.value

    override fun set(guest: Guest?) {
        // A StateFlow skips a value equal to its current one, so setting an equal Guest notifies
        // no collector.
        this.guest.value = guest
    }
}
