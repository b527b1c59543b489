package com.evtetec.mvi.relay

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.mvi.MviEvent
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

/**
 * Handles one event from a relay; returns true when the event was consumed.
 */
fun interface RelayEventHandler {
    fun handle(event: MviEvent): Boolean
}

/**
 * The screen-wide event bus: anything may post, subscribers pick the event types they need.
 */
open class RelayHub(private val relay: Relay<MviEvent> = PublishRelay.create<MviEvent>().toSerialized()) {

    fun post(event: MviEvent) = relay.accept(event)

    fun <T : MviEvent> observable(type: Class<T>): Observable<T> = relay.ofType(type)
}

/**
 * The events a view raises for the rest of its screen.
 */
class ViewEventRelay : RelayHub()

/**
 * Replays the host's lifecycle as [LifecycleEvent]s; register it on the host's lifecycle.
 */
class LifecycleEventRelay : DefaultLifecycleObserver {
    private val relay = PublishRelay.create<LifecycleEvent>().toSerialized()

    fun observable(): Observable<LifecycleEvent> = relay.hide()

    override fun onCreate(owner: LifecycleOwner) = relay.accept(LifecycleEvent.Create)
    override fun onStart(owner: LifecycleOwner) = relay.accept(LifecycleEvent.Start)
    override fun onResume(owner: LifecycleOwner) = relay.accept(LifecycleEvent.Resume)
    override fun onPause(owner: LifecycleOwner) = relay.accept(LifecycleEvent.Pause)
    override fun onStop(owner: LifecycleOwner) = relay.accept(LifecycleEvent.Stop)
    override fun onDestroy(owner: LifecycleOwner) = relay.accept(LifecycleEvent.Destroy)
}

/**
 * Offers the host's system events (permission results and the like) to the screen's handlers, in
 * order, until one consumes it.
 */
class SystemEventInterceptor(private val handlers: List<RelayEventHandler>) {
    fun process(event: MviEvent): Boolean = handlers.any { it.handle(event) }
}

/**
 * A host whose system events go through a [SystemEventInterceptor].
 */
interface SystemEventInterceptorOwner {
    var systemEventInterceptor: SystemEventInterceptor
}
