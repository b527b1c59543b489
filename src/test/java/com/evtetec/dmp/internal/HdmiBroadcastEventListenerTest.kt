/*
 * Tests how HDMI audio plug broadcasts move playback sessions and service listeners.
 * HdmiBroadcastEventListener reads the plug-state extra of each broadcast. The first test shows
 * that the opening broadcast only sets the known state, that an unplug pauses each added session
 * and sends HdmiConnectionEvent(false), and that a replug sends HdmiConnectionEvent(true) without
 * pausing again. The second test shows that BroadcastReceiverRegistrar returns a sticky intent
 * sent before registration and that the new receiver gets it once.
 */
package com.evtetec.dmp.internal

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackServiceListener
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.internal.lifecycle.BroadcastReceiverRegistrar
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HdmiBroadcastEventListenerTest {

    @Test
    fun unplugPausesTheSessionsAndTellsTheServiceListeners() {
        val app: Application = RuntimeEnvironment.getApplication()
        // Collects every event the listener forwards, in order.
        val events = mutableListOf<PlaybackServiceEvent>()
        val serviceListener = object : PlaybackServiceListener {
            override fun onEvent(event: PlaybackServiceEvent) {
                events += event
            }
        }
        val pauses = mutableListOf<Any?>()
        // Proxy session that records the first argument of each pause call and returns null for
        // every method.
        val session = Proxy.newProxyInstance(
            PlaybackSession::class.java.classLoader,
            arrayOf(PlaybackSession::class.java),
        ) { _, method, args ->
            if (method.name == "pause") pauses += args?.firstOrNull()
            null
        } as PlaybackSession
        // The session is added before onStart, so it is already known when the first broadcast
        // arrives.
        val receiver = HdmiBroadcastEventListener(BroadcastReceiverRegistrar(app), listOf(serviceListener))
        receiver.addPlaybackSession(session)
        val owner = object : LifecycleOwner {
            override val lifecycle: Lifecycle = LifecycleRegistry(this)
        }
        // The test relies on onStart to register the receiver for the plug action.
        receiver.onStart(owner)

        // Sends a plug broadcast with AudioManager's plug-state extra (1 plugged, 0 unplugged) and
        // idles the main looper so it is handled before the next assertion.
        fun plug(state: Int) {
            app.sendBroadcast(Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG).putExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, state))
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The first broadcast only records the state.
        plug(1)
        assertEquals(emptyList<PlaybackServiceEvent>(), events)
        assertEquals(emptyList<Any?>(), pauses)

        // Going from the recorded plugged state to unplugged pauses the session once with cause
        // user and sends one disconnect event.
        plug(0)
        assertEquals(listOf(PlaybackPausedCause.user), pauses)
        assertEquals(listOf(PlaybackServiceEvent.HdmiConnectionEvent(false)), events)

        // Plugging back in tells the listeners and resumes nothing.
        plug(1)
        // The count stays at 1: the replug adds an event but no further pause.
        assertEquals(1, pauses.size)
        assertEquals(PlaybackServiceEvent.HdmiConnectionEvent(true), events.last())
    }

    @Test
    fun anAlreadyFiredStickyPlugStateReachesANewReceiverOnce() {
        val app: Application = RuntimeEnvironment.getApplication()
        // The deprecated sticky send is kept because only a sticky intent remains available to a
        // receiver registered afterwards.
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG).putExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 1))
        // Counts what reaches the receiver, to show the sticky intent is delivered a single time.
        val received = mutableListOf<Intent>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent
            }
        }

        // As Context.registerReceiver does, the result is the matching sticky intent, or null if
        // there is none.
        val sticky = BroadcastReceiverRegistrar(app)
            .registerReceiver(receiver, IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG), Context.RECEIVER_NOT_EXPORTED)
        shadowOf(Looper.getMainLooper()).idle()

        // The returned intent carries the plug state 1 that was sent; -1 would mean the extra is
        // missing.
        assertEquals(1, sticky?.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, -1))
        assertEquals(1, received.size)
    }
}
