/*
 * Wraps another MediaCapabilitiesProvider and forwards each interface call to it unchanged. The
 * only addition, getOurSupportedCodecs, converts the wrapped provider's codec list into
 * PlaybackSession.SupportedCodec values. EdgeService falls back to that list when neither the
 * playback parameters nor the media preferences name a codec.
 */
package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel
import com.jalnovo.sdk.media.HdcpSecurityLevel
import com.jalnovo.sdk.media.HdrType
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.media.SlugDuration
import com.jalnovo.sdk.media.SupportedCodec

open class DmpMediaCapabilitiesProvider(
  val mediaCapabilitiesProvider: MediaCapabilitiesProvider
) : MediaCapabilitiesProvider {

  override fun supportsDTSX(): Boolean = mediaCapabilitiesProvider.supportsDTSX()

  override fun supportsAtmos(): Boolean = mediaCapabilitiesProvider.supportsAtmos()

  override fun supportsMultiCodecMultiVariant(): Boolean =
      mediaCapabilitiesProvider.supportsMultiCodecMultiVariant()

  override fun getSupportedCodecs(): List<SupportedCodec> =
      mediaCapabilitiesProvider.getSupportedCodecs()

  /**
   * Converts element by element with toDmp, so order and duplicates stay as the wrapped provider
   * returned them; the method is open so it can be overridden.
   */
  open fun getOurSupportedCodecs(): List<PlaybackSession.SupportedCodec> =
    mediaCapabilitiesProvider.getSupportedCodecs()
      .map {
        it.toDmp()
      }

  override fun getWidevineSecurityLevel(): WidevineSecurityLevel =
      mediaCapabilitiesProvider.getWidevineSecurityLevel()

  override fun getHdcpSecurityLevel(): HdcpSecurityLevel =
      mediaCapabilitiesProvider.getHdcpSecurityLevel()

  override fun getSupportedHdrTypes(): List<HdrType> =
      mediaCapabilitiesProvider.getSupportedHdrTypes()

  override fun getSlugDuration(): SlugDuration =
      mediaCapabilitiesProvider.getSlugDuration()
}
