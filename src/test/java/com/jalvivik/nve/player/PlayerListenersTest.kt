/*
 * Checks how PlayerListeners passes callbacks on to registered listeners. Player.Listener events
 * are posted to the given Looper and arrive only when it runs, while MxListener events such as
 * onSIMID arrive at once. A listener added twice is called once, and a removed listener hears
 * neither kind.
 */
package com.jalvivik.nve.player

import android.os.Looper
import androidx.media3.common.Player
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerListenersTest {

    /**
     * Implements both listener kinds and records each call in order, so the test can see which one
     * arrived first.
     */
    private class Heard : Player.Listener, MxListener {
        val events = mutableListOf<String>()

        override fun onPlaybackStateChanged(playbackState: Int) {
            events += "state $playbackState"
        }

        override fun onSIMID(message: String) {
            events += "simid $message"
        }
    }

    @Test
    fun playerEventsArriveOnTheLooperWhilePlayerOwnEventsArriveAtOnceAndARemovedListenerHearsNeither() {
        val listeners = PlayerListeners(Looper.getMainLooper())
        val heard = Heard()
        listeners.add(heard)
        listeners.add(heard)

        listeners.onPlaybackStateChanged(Player.STATE_READY)
        listeners.onSIMID("ad-start")
        assertEquals(listOf("simid ad-start"), heard.events)

        shadowOf(Looper.getMainLooper()).idle()
        // added twice, heard once
        assertEquals(listOf("simid ad-start", "state ${Player.STATE_READY}"), heard.events)

        listeners.remove(heard)
        listeners.onSIMID("ad-end")
        listeners.onPlaybackStateChanged(Player.STATE_ENDED)
        shadowOf(Looper.getMainLooper()).idle()
        // The count is still two, so after removal neither the direct onSIMID call nor the posted
        // state change reaches the listener.
        assertEquals(2, heard.events.size)
    }
}
