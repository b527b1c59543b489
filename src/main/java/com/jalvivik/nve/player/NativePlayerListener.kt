package com.jalvivik.nve.player

import androidx.media3.common.text.Cue
import androidx.media3.common.util.UnstableApi

import com.jalvivik.nve.player.json.CueEvent

/**
 * Internal MX's listener for events from the native player
 * Pass the event to the PlayerListeners
 */
internal class NativePlayerListener(
    private val player: MediaXPlayer,
    private val stateMachine: LifecycleStateMachine,
    private val nativePlayer: NativePlayer,
    private val cueFactory: CueFactory,
    private val listeners: PlayerListeners,
) : MxListener {
    /**
     * Required because media3's Cue API is marked unstable.
     */
    @UnstableApi
    override fun onNewCueEvent(cueEvent: CueEvent) {
        // All cues built from one event go out together in a single onCues call.
        val cues: List<Cue> = cueFactory.from(cueEvent)
        listeners.onCues(cues.toMutableList())
    }

    /**
     * Pass this event to [stateMachine] to learn about player has been stopped
     */
    override fun onPlayerStopped() = stateMachine.onStopped()
}
