/*
 * Does nothing for SIMID: subscribing returns this same object as the subscription, and sending
 * messages or unsubscribing are no-ops.
 */
package com.evtetec.dmp.internal.simid

import unnamed.SIMIDListener
import unnamed.SIMIDProvider
import unnamed.SIMIDSubscription

internal class StubSIMIDProvider : SIMIDProvider, SIMIDSubscription {
    override fun subscribeSIMID(listener: SIMIDListener): SIMIDSubscription = this

    override fun sendSIMID(message: String) = Unit

    override fun unsubscribeSIMID(listener: SIMIDListener) = Unit
}
