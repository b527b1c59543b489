/*
 * Checks that an audio-becoming-noisy broadcast pauses only the playback sessions whose audio is
 * not muted. AudioBecomingNoisyEventListener turns the broadcast into a PlaybackServiceEvent on a
 * shared flow through its service listener. Two AudioBecomingNoisyDelegate instances collect that
 * flow, each holding a proxy session that records the arguments of its pause calls. Broadcasts are
 * sent through the Robolectric application and reach the receiver only when the main looper is
 * idled.
 */
package com.evtetec.dmp.internal

import android.app.Application
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.evtetec.dmp.AudioControl
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackServiceListener
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.internal.lifecycle.BroadcastReceiverRegistrar
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioBecomingNoisyTest {

    /**
     * Stub whose muted flag is fixed when it is built; both setters report false and the volume
     * stays at 1.
     */
    private class Control(override val muted: Boolean) : AudioControl {
        override fun setMuted(muted: Boolean) = false
        override val volume = 1f
        override fun setVolume(volume: Float) = false
    }

    /**
     * Builds a PlaybackSession as a dynamic proxy. getAudioControl returns a Control with the
     * given muted flag, pause appends its first argument (null when called with none) to pauses,
     * and every other method returns null.
     */
    private fun session(muted: Boolean, pauses: MutableList<Any?>): PlaybackSession =
        Proxy.newProxyInstance(PlaybackSession::class.java.classLoader, arrayOf(PlaybackSession::class.java)) { _, method, args ->
            when (method.name) {
                "getAudioControl" -> Control(muted)
                "pause" -> { pauses += args?.firstOrNull(); null }
                else -> null
            }
        } as PlaybackSession

    @Test
    fun unpluggedHeadphonesPauseAnUnmutedSessionOnly() {
        val app: Application = RuntimeEnvironment.getApplication()
        // With subscribers present, a shared flow with no buffer rejects tryEmit, so the extra
        // capacity lets the listener's non-suspending tryEmit reach the delegates' collectors.
        val serviceEvents = MutableSharedFlow<PlaybackServiceEvent>(extraBufferCapacity = 8)
        val receiver = AudioBecomingNoisyEventListener(
            BroadcastReceiverRegistrar(app),
            listOf(object : PlaybackServiceListener {
                override fun onEvent(event: PlaybackServiceEvent) { serviceEvents.tryEmit(event) }
            }),
        )
        // The test relies on onStart to register the receiver; the owner is a bare
        // LifecycleRegistry that is never moved through any state.
        receiver.onStart(object : LifecycleOwner { override val lifecycle: Lifecycle = LifecycleRegistry(this) })
        // Unconfined runs the delegates' collectors on the emitting thread, so each pause is
        // recorded before idle() returns.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val pauses = mutableListOf<Any?>()
        val mutedPauses = mutableListOf<Any?>()
        // s1 wraps an unmuted session and s2 a muted one, and each records into its own list, so
        // the assertions can tell them apart.
        AudioBecomingNoisyDelegate("s1", session(false, pauses), { true }, scope, serviceEvents)
        AudioBecomingNoisyDelegate("s2", session(true, mutedPauses), { true }, scope, serviceEvents)

        // Another broadcast raises no event.
        app.sendBroadcast(Intent(AudioManager.ACTION_HEADSET_PLUG))
        // Robolectric queues the broadcast on the main looper; idle() delivers it before the
        // assertion runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any?>(), pauses)

        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        shadowOf(Looper.getMainLooper()).idle()
        // The noisy broadcast pauses the unmuted session exactly once with cause player, while the
        // muted session is never paused.
        assertEquals(listOf(PlaybackPausedCause.player), pauses)
        assertEquals(emptyList<Any?>(), mutedPauses)
        // Cancelling the scope stops both delegates' collectors.
        scope.cancel()
    }
}
