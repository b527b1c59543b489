/*
 * Exposes settable media parameters through a javax.inject Provider, so consumers read whatever
 * was last assigned; get() returns null until then.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import javax.inject.Provider

@PlaybackSessionScope
class MediaParametersProvider : Provider<PlaybackSession.MediaParameters?> {

  var mediaParameters: PlaybackSession.MediaParameters? = null

  override fun get(): PlaybackSession.MediaParameters? = mediaParameters
}
