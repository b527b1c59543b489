/*
 * Requests and abandons full audio focus through one shared AudioFocusRequest and forwards the
 * system's focus changes to a single optional listener. The request is built lazily on first use
 * and names this handler as its change callback. The same instance serves both the request and the
 * abandon calls.
 */
package com.evtetec.dmp.internal

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi

internal class AudioFocusRequestHandler(
  private val audioManager: AudioManager
) : AudioManager.OnAudioFocusChangeListener {
  interface AudioFocusChangeListener {
    fun onAudioFocusLoss()
    fun onAudioFocusLossCanDuck()
    fun onAudioFocusLossTransiently()
    fun onAudioFocusGain()
  }

  /**
   * While this is null, focus changes still arrive but are dropped.
   */
  var listener: AudioFocusChangeListener? = null

  @get:RequiresApi(Build.VERSION_CODES.O)
  private val focusRequest: AudioFocusRequest by lazy {
    AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
      .setOnAudioFocusChangeListener(this)
      .build()
  }



  /**
   * Focus codes other than these four are ignored.
   */
  override fun onAudioFocusChange(focusChange: Int) {
    when (focusChange) {
      AudioManager.AUDIOFOCUS_GAIN -> listener?.onAudioFocusGain()
      AudioManager.AUDIOFOCUS_LOSS -> listener?.onAudioFocusLoss()
      AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> listener?.onAudioFocusLossTransiently()
      AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> listener?.onAudioFocusLossCanDuck()
    }
  }

  fun abandonAudioFocus() {
    audioManager.abandonAudioFocusRequest(focusRequest)
  }

  fun requestAudioFocus(): Boolean {
    val result = audioManager.requestAudioFocus(focusRequest)

    // A delayed or failed request both return false.
    return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
  }

}
