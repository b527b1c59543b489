package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.jalnovo.sdk.configuration.media.Protocol
import com.jalnovo.sdk.internal.media.InsertionPointVisualElementType

/** Wraps resolution request options. All fields are optional.
 *
 * @property preferredMediaQuality request preference to only receive a given media quality
 * @property preferredAudioTypes list of audio types in descending priority
 * @property preferredEncryptionMode request preference to only receive content with a given encryption mode
 * @property preferredProtocol request preference to only receive content in the given protocol
 * @property preferredFrameRate Preferred frame rate.
 * @property preferredResolution request preference to only receive content in the given resolution
 * @property preferredAdPartner IDs the ad partner to be used for content insertion
 * @property qcPlaybackExperienceContext  QC context to QC Playback Experience service for media sessions
 * @property forceNetworkPlayback request preference to force playback over the network
 * @property preferredCodec  The codec that will be used for MediaFormat.
 * @property preferDtsx Signals that DTSX audio has been requested and should be preferred
 * @property allowedCreatives a list of one or more pre-buffer visual creative types allowed to be served
 * @property videoSegmentTypes Defines the video segment types that the client is returning ad slots for
 * @property maxSlideDuration Defines the max slide duration allowed for slide based inserts for this session.
 * @property allowedInsertionVisuals A list of visual types allowed for insertion. The operation works in an "include" mode, meaning only the listed visuals **will** be included in the response
 * @property promosSupported Signals that media session supports promotional content */
@Keep
data class MediaPreferences(
    val preferredMediaQuality: MediaQuality? = null,
    val preferredAudioTypes: List<AudioType>? = null,
    val preferredEncryptionMode: EncryptionMode? = null,
    val preferredProtocol: Protocol? = null,
    val preferredFrameRate: Double? = null,
    val preferredResolution: VideoResolution? = null,
    val preferredAdPartner: String? = null,
    val qcPlaybackExperienceContext: String? = null,
    val forceNetworkPlayback: Boolean? = null,
    val preferredCodec: SupportedCodec? = null,
    val preferDtsx: Boolean? = null,
    val allowedCreatives: List<String>? = null,
    val videoSegmentTypes: List<String>? = null,
    val maxSlideDuration: SlideDuration? = null,
    val allowedInsertionVisuals: List<InsertionPointVisualElementType>? = null,
    val promosSupported: Boolean? = null
)
