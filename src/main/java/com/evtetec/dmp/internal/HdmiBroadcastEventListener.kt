/*
 * Watches HDMI audio plug broadcasts, keeps the last plug state, pauses every playback session
 * when HDMI is unplugged, and reports each change to the service listeners. The first broadcast
 * only records the state. Later broadcasts that match the stored state are ignored.
 */
package com.evtetec.dmp.internal

import unnamed.logDebug
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackServiceListener
import com.evtetec.dmp.internal.lifecycle.BroadcastReceiverRegistrar
import com.evtetec.dmp.internal.util.isHdmiAudioPluggedIn

@SuppressLint("CheckResult")
internal class HdmiBroadcastEventListener(
    broadcastReceiverRegistrar: BroadcastReceiverRegistrar,
    private val listeners: List<PlaybackServiceListener>
) : SessionAwareServiceLevelBroadcastReceiver(broadcastReceiverRegistrar) {

    override val intentFilter: IntentFilter
        get() = IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG)

    /**
     * Stays null until the first broadcast arrives, so that first reading is stored without
     * pausing or notifying anyone.
     */
    private var plugged: Boolean? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == AudioManager.ACTION_HDMI_AUDIO_PLUG) {

            val isPlugged = intent.isHdmiAudioPluggedIn()

            if (plugged == null) {
                // first read of this value. just store.
                logDebug { "initial HDMI is_plugged state: $isPlugged" }
                plugged = isPlugged
                return
            }

            if (plugged == isPlugged) {
                return
            }

            logDebug { "HDMI is_plugged state changed: $plugged -> $isPlugged" }

            // Only unplugging acts on sessions. Plugging back in resumes nothing.
            if (!isPlugged) {
                logDebug { "HDMI unplugged, pausing playback sessions" }
                forEachPlaybackSession { it.pause() }
            }

            // For example, with true stored and a false broadcast, sessions pause, this becomes
            // false, and listeners get HdmiConnectionEvent(false).
            plugged = isPlugged

            // Sent only for broadcasts after the first whose state differs from the previous one.
            listeners.forEach { it.onEvent(PlaybackServiceEvent.HdmiConnectionEvent(isPlugged)) }
        }
    }
}
