package com.evtetec.dmp.internal.util

import android.content.Intent
import android.media.AudioManager

/**
 * A missing plug-state extra defaults to unplugged, so absent data reads as not connected.
 */
@Suppress("MagicNumber")
private const val AUDIO_PLUG_STATE_UNPLUG = 0

@Suppress("MagicNumber")
private const val AUDIO_PLUG_STATE_PLUG = 1

/**
 * Returns true if HDMI audio is connected to the device, false otherwise.
 *
 * Used to determine if a device supports Dolby audio passthrough.
 */
internal fun Intent.isHdmiAudioPluggedIn(): Boolean =
        getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, AUDIO_PLUG_STATE_UNPLUG) == AUDIO_PLUG_STATE_PLUG
