/*
 * Exposes a settable ExoPlayer through a javax.inject Provider; get() returns null until the field
 * is assigned.
 */
package com.evtetec.dmp.media3

import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import javax.inject.Provider

@PlaybackSessionScope
class PlayerProvider : Provider<ExoPlayer?> {

  var exoPlayer: ExoPlayer? = null

  override fun get(): ExoPlayer? = exoPlayer
}
