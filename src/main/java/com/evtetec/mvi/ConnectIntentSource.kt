package com.evtetec.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import io.reactivex.Observable

/**
 * Kept in the owner's store to remember that its first intent went out: it outlives configuration
 * changes just as the screen's view model does.
 */
internal class IntentSourceConnection : ViewModel() {
    var connected = false
}

private fun ViewModelStoreOwner.firstConnection(): Boolean {
    val factory = ViewModelFactoryBuilder().addInitializer(IntentSourceConnection::class.java) { IntentSourceConnection() }.build()
    val connection = ViewModelProvider(this, factory)[IntentSourceConnection::class.java]
    val first = !connection.connected
    connection.connected = true
    return first
}

/**
 * Emits [intent] once per store, when the host is created; a recreated host emits nothing.
 */
fun <I : Any> ViewModelStoreOwner.connectIntentSourceWithRelay(relay: LifecycleEventRelay, intent: I): Observable<I> =
    relay.observable()
        .filter { it == LifecycleEvent.Create }
        .take(1)
        .filter { firstConnection() }
        .map { intent }

/**
 * Emits [intent] once per store, on subscription.
 */
fun <I : Any> ViewModelStoreOwner.connectIntentSourceWithoutLifecycle(intent: I): Observable<I> =
    Observable.defer { if (firstConnection()) Observable.just(intent) else Observable.empty() }
