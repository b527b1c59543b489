/*
 * Holds in one value the playback and session identifiers, an advertising ID provider, and
 * optional privacy, consent, ad and age-band values for playback rights.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.advertising.PrivacyOptOut

/**
 * No field has a default, so callers pass null explicitly for any of the five nullable values they
 * lack.
 */
data class PlaybackRightsParams(
    val playbackId: String,
    val playbackSessionId: String,
    val advertisingIdProvider: AdvertisingIdProvider,
    val privacyOptOut: PrivacyOptOut?,
    val tcString: String?,
    val additionalConsent: String?,
    val gamParameters: PlaybackSession.GamParameters?,
    val ageBand: PlaybackSession.AgeBand?
)
