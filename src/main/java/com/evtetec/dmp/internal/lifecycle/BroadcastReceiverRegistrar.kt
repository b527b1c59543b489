package com.evtetec.dmp.internal.lifecycle

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat

/**
 *  BroadcastReceiverRegistrar is a helper class that registers a [BroadcastReceiver] with the application;
 *  an already-fired sticky broadcast reaches the receiver once, from the system.
 */
class BroadcastReceiverRegistrar(private val application: Application) {

    /**
     *  Registers an [BroadcastReceiver] to receive [Intent]s that match the [IntentFilter].
     *
     *  @param receiver The BroadcastReceiver to handle the broadcast.
     *  @param intentFilter The IntentFilter.
     *  @param flags ContextCompat.RECEIVER_NOT_EXPORTED or ContextCompat.RECEIVER_EXPORTED
     *
     *  @return Intent representing the sticky broadcast if it's already fired or null
     */
    fun registerReceiver(receiver: BroadcastReceiver, intentFilter: IntentFilter, flags: Int): Intent? {
        // ContextCompat applies the exported or not-exported flag across API levels. The return
        // value is the last matching sticky Intent, or null if none has fired; the system also
        // delivers that Intent to the receiver, so the caller and the receiver may both act on it.
        val sticky = ContextCompat.registerReceiver(
            application, receiver, intentFilter, flags
        )
        return sticky
    }

    /**
     *  Unregisters the given [BroadcastReceiver]
     *  @param receiver The BroadcastReceiver to unregister.
     */
    fun unregisterReceiver(receiver: BroadcastReceiver) {
        // Android throws IllegalArgumentException when the receiver is not currently registered.
        application.unregisterReceiver(receiver)
    }

}
