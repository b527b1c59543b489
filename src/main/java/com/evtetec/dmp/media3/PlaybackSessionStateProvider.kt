/*
 * Exposes the playback session state through a javax.inject Provider and returns whatever state
 * was last assigned.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import javax.inject.Provider

@PlaybackSessionScope
internal class PlaybackSessionStateProvider : Provider<PlaybackSessionState> {

  /**
   * Starts at Created, so get() never returns null.
   */
  var playbackSessionState: PlaybackSessionState = PlaybackSessionState.Created

  override fun get(): PlaybackSessionState = playbackSessionState

}
