/*
 * Turns the system broadcast for noisy audio into an AudioBecomingNoisyEvent and delivers it to
 * each listener in list order; the base class uses the intent filter when it registers the
 * receiver.
 */
package com.evtetec.dmp.internal

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackServiceListener
import com.evtetec.dmp.internal.lifecycle.BroadcastReceiverRegistrar

/**
 * Internal class to receive [BroadcastReceiver] updates from intents sent when the audio becomes noisy.
 */
internal class AudioBecomingNoisyEventListener(
  broadcastReceiverRegistrar: BroadcastReceiverRegistrar,
  private val listeners: List<PlaybackServiceListener>
) : SessionAwareServiceLevelBroadcastReceiver(broadcastReceiverRegistrar) {

  override fun onReceive(context: Context, intent: Intent) {
    // An intent with any other action is dropped without notifying listeners.
    if(intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
      listeners.forEach {
        it.onEvent(PlaybackServiceEvent.AudioBecomingNoisyEvent)
      }
    }
  }

  override val intentFilter: IntentFilter
     get() = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)

}
