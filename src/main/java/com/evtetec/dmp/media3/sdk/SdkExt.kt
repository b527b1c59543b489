/*
 * Builds the OnlineMediaItem used for online playback from a MediaPayload and the session's media
 * parameters. createOnlineMediaItem converts the payload with toSdkMediaPayload, takes the stream
 * insertion from the converted payload and chooses a media descriptor. It then combines these with
 * a fixed playlist type, a fixed download GUID and a playback context that the private
 * playbackContext helper builds from the session id.
 */
package com.evtetec.dmp.media3.sdk

import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.internal.pbo.MediaPayload
import com.evtetec.dmp.internal.pbo.OnlineMediaItem
import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.DefaultPlaybackContext
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaLocator
import com.jalnovo.sdk.media.MediaLocatorType
import com.jalnovo.sdk.media.PlaybackContext
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.qoe.ProductType
import com.evtetec.dmp.internal.pbo.toSdkMediaPayload

import java.util.UUID

import unnamed.MapUtils2

/**
 * Builds a VOD context with watch-from-beginning intent and the version from PlaybackService;
 * every other argument is a constant, so two calls differ only in the session id.
 */
private fun playbackContext(playbackSessionId: String): PlaybackContext =
    DefaultPlaybackContext(
        playbackSessionId,
        ProductType.vod,
        false,
        null,
        false,
        PlaybackIntent.watchFromBeginning,
        MapUtils2.emptyMap(),
        MapUtils2.emptyMap(),
        null,
        true,
        MapUtils2.emptyMap(),
        null,
        null,
        PlaybackService.version(),
        "",
        true,
        true,
        true,
        false,
    )

internal fun MediaPayload.createOnlineMediaItem(
    parameters: PlaybackSession.MediaParameters,
    playbackSessionId: String,
): OnlineMediaItem =
    with(toSdkMediaPayload()) {
        val insertion = stream.insertion
        // The descriptor from the parameters wins; without one, a URL locator is made from
        // playlist, then shieldUrl, then the empty string, e.g. playlist null and shieldUrl set
        // gives a locator holding shieldUrl with content identifier UNKNOWN.
        val mediaDescriptor =
            parameters.playbackParameters.mediaDescriptor
                ?: MediaDescriptor(
                    locator = MediaLocator(
                        locatorType = MediaLocatorType.url,
                        value =
                            parameters
                                .playbackParameters
                                .playlist
                                ?: parameters.playbackParameters.shieldUrl
                                ?: "",
                    ),
                    contentIdentifier = ContentIdentifier.UNKNOWN,
                )
        // payload is the original MediaPayload receiver, not the converted payload that with()
        // makes the current this.
        OnlineMediaItem(
            payload = this@createOnlineMediaItem,
            descriptor = mediaDescriptor,
            playlistType = PlaylistType.COMPLETE,
            downloadGuid = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"),
            playbackContext = playbackContext(playbackSessionId),
            insertion = insertion,
        )
    }
