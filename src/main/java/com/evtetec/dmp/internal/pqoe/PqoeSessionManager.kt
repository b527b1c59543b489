package com.evtetec.dmp.internal.pqoe

import com.jalnovo.sdk.pqoe.PqoeEventType

/**
 * Renders only the event's args, not which event type produced them.
 */
private fun PqoeEventType.toReadableString(): String {
    // Each subtype declares its own args, so every case is listed for the smart cast. Used as an
    // expression, this when must be exhaustive, so a new PqoeEventType subtype fails compilation
    // until added here.
    val args = when (this) {
        is PqoeEventType.OnAdMultivariantFetched -> args
        is PqoeEventType.OnAdPlaybackEnded -> args
        is PqoeEventType.OnAdPlaybackStarted -> args
        is PqoeEventType.OnAdPodFetched -> args
        is PqoeEventType.OnAdPodRequested -> args
        is PqoeEventType.OnAdVariantFetched -> args
        is PqoeEventType.OnAudioBitrateChanged -> args
        is PqoeEventType.OnAudioChanged -> args
        is PqoeEventType.OnBitrateChanged -> args
        is PqoeEventType.OnDrmKeyFetched -> args
        is PqoeEventType.OnFetched -> args
        is PqoeEventType.OnInterstitialPlaybackEnded -> args
        is PqoeEventType.OnInterstitialPlaybackStarted -> args
        is PqoeEventType.OnMultivariantPlaylistFetched -> args
        is PqoeEventType.OnNonFatalPlaybackError -> args
        is PqoeEventType.OnPlaybackEnded -> args
        is PqoeEventType.OnPlaybackInitialized -> args
        is PqoeEventType.OnPlaybackModeChanged -> args
        is PqoeEventType.OnPlaybackPaused -> args
        is PqoeEventType.OnPlaybackReady -> args
        is PqoeEventType.OnPlaybackResumed -> args
        is PqoeEventType.OnPlaybackSeekEnded -> args
        is PqoeEventType.OnPlaybackSeekStarted -> args
        is PqoeEventType.OnPlaybackStarted -> args
        is PqoeEventType.OnPresentationTypeChanged -> args
        is PqoeEventType.OnProgramMetadataChanged -> args
        is PqoeEventType.OnReattempt -> args
        is PqoeEventType.OnRebufferingEnded -> args
        is PqoeEventType.OnRebufferingStarted -> args
        is PqoeEventType.OnScreenOrientationChanged -> args
        is PqoeEventType.OnSubtitleChanged -> args
        is PqoeEventType.OnVariantPlaylistFetched -> args
    }
    return args.toString()
}
