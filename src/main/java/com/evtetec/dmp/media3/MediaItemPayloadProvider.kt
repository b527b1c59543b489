/*
 * Exposes a settable MediaItemPayload through a javax.inject Provider; get() returns null until
 * the field is assigned.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import javax.inject.Provider

@PlaybackSessionScope
class MediaItemPayloadProvider : Provider<MediaItemPayload?> {

  var mediaItemPayload: MediaItemPayload? = null

  override fun get(): MediaItemPayload? = mediaItemPayload

}
