/*
 * Reports whether playback sits at the live point by feeding playback session events into a small
 * state machine. A coroutine launched at construction collects the event flow. It maps each
 * relevant event onto one of the trigger methods, and each trigger fires exactly one transition.
 * Any event without a handler in the current state leaves the state unchanged. get() reads the
 * current state on demand, so it answers from the latest event processed.
 */
package com.evtetec.dmp.media3

import androidx.annotation.VisibleForTesting
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.tinder.StateMachine
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@PlaybackSessionScope
class LivePointProvider(
    scope: CoroutineScope,
    events: Flow<PlaybackSessionEvent>,
    initialState: State
) : Provider<Boolean> {

    /**
     * Starts in Unknown, so get() returns false until a LiveMedia event arrives.
     */
    constructor(
        scope: CoroutineScope,
        events: MutableSharedFlow<PlaybackSessionEvent>,
    ) : this(scope, events, State.Unknown)

    @VisibleForTesting
    val stateMachine = StateMachine.create<State, Event, SideEffect> {
        // The graph is built from the primary constructor's initial state. It is declared before
        // the init block, so it exists before collection can deliver any event.
        registerStateHandlers(initialState, this)
    }

    init {
        // Collection runs until the scope is cancelled, and events are handled one at a time in
        // flow order.
        scope.launch {
            events.collect(::onEvent)
        }
    }

    private fun onEvent(event: PlaybackSessionEvent) {
        when (event) {
            is PlaybackSessionEvent.PlaybackSessionStateChangedEvent -> {
                // Only these three session states drive transitions. Every other new state is
                // dropped here.
                when (event.newState) {
                    PlaybackSessionState.Playing -> playing()
                    PlaybackSessionState.Paused -> paused()
                    PlaybackSessionState.Rebuffering -> buffering()
                    else -> {}
                }
            }
            is PlaybackSessionEvent.InternalPlaybackSessionEvent.LiveMediaEvent -> {
                liveMedia(event.positionType)
            }
            is PlaybackSessionEvent.InternalPlaybackSessionEvent.LiveEdgeReachedEvent -> {
                liveEdgeReached()
            }
            is PlaybackSessionEvent.InternalPlaybackSessionEvent.SeekEvent -> {
                seek()
            }
            is PlaybackSessionEvent.InternalPlaybackSessionEvent.SeekToLiveEvent -> {
                seekToLive()
            }
            else -> { }
        }
    }

    override fun get(): Boolean {
        // SeekingToLive counts as live, so get() turns true as soon as a seek to live is
        // requested, before Playing confirms it.
        return stateMachine.state == State.Live ||
            stateMachine.state == State.SeekingToLive
    }

    sealed class State {
        object Unknown : State()
        object NotLive : State()
        object SeekingToLive : State()
        object Live : State()
    }

    sealed class Event {
        object Playing : Event()
        object Pause : Event()
        object Buffering : Event()
        data class LiveMedia(val positionType: PositionType) : Event()
        object LiveEdgeReached : Event()
        object Seek : Event()
        object SeekToLive : Event()
    }

    sealed class SideEffect

    @VisibleForTesting
    fun playing() {
        stateMachine.transition(Event.Playing)
    }

    @VisibleForTesting
    fun buffering() {
        stateMachine.transition(Event.Buffering)
    }

    @VisibleForTesting
    fun paused() {
        stateMachine.transition(Event.Pause)
    }

    @VisibleForTesting
    fun liveMedia(positionType: PositionType) {
        stateMachine.transition(Event.LiveMedia(positionType))
    }

    @VisibleForTesting
    fun liveEdgeReached() {
        stateMachine.transition(Event.LiveEdgeReached)
    }

    @VisibleForTesting
    fun seek() {
        stateMachine.transition(Event.Seek)
    }

    @VisibleForTesting
    fun seekToLive() {
        stateMachine.transition(Event.SeekToLive)
    }

    companion object {
        private fun registerStateHandlers(
            initialState: State,
            builder: StateMachine.GraphBuilder<State, Event, SideEffect>
        ) {
            builder.initialState(initialState)

            // Unknown
            builder.state<State.Unknown> {
                // Unknown is the only state that handles LiveMedia, so only the first such event
                // decides live versus not live. For example, Unknown plus a LiveEdge position
                // gives Live, while any other position type gives NotLive. Later LiveMedia events
                // are ignored.
                on<Event.LiveMedia> { event ->
                    when (event.positionType) {
                        is PositionType.LiveEdge -> transitionTo(State.Live)
                        else -> transitionTo(State.NotLive)
                    }
                }
            }

            // NotLive
            builder.state<State.NotLive> {
                // From NotLive, SeekToLive makes get() true at once. A Pause or Seek that arrives
                // in SeekingToLive is ignored, and the state stays there until Playing arrives.
                on<Event.SeekToLive> {
                    transitionTo(State.SeekingToLive)
                }
                on<Event.LiveEdgeReached> {
                    transitionTo(State.Live)
                }
            }

            // SeekingToLive
            builder.state<State.SeekingToLive> {
                on<Event.Playing> {
                    transitionTo(State.Live)
                }
            }

            // Live
            builder.state<State.Live> {
                // Any pause, rebuffer or seek leaves Live. To return, the session needs either
                // SeekToLive followed by Playing, or LiveEdgeReached.
                on<Event.Pause> {
                    transitionTo(State.NotLive)
                }
                on<Event.Buffering> {
                    transitionTo(State.NotLive)
                }
                on<Event.Seek> {
                    transitionTo(State.NotLive)
                }
            }
        }
    }
}
