package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.models.AdMultivariantFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.AdVariantFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AudioBitrateChangedEventArgs
import com.jalnovo.sdk.pqoe.models.AudioChangedEventArgs
import com.jalnovo.sdk.pqoe.models.BitrateChangedEventArgs
import com.jalnovo.sdk.pqoe.models.DrmKeyFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.FetchedEventArgs
import com.jalnovo.sdk.pqoe.models.InitializedEventArgs
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.MultivariantPlaylistFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackModeChangedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackPausedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackResumedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackSeekEndedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackSeekStartedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.PresentationTypeChangedEventArgs
import com.jalnovo.sdk.pqoe.models.ProgramMetadataChangedEventArgs
import com.jalnovo.sdk.pqoe.models.ReadyEventArgs
import com.jalnovo.sdk.pqoe.models.ReattemptEventArgs
import com.jalnovo.sdk.pqoe.models.RebufferingEndedEventArgs
import com.jalnovo.sdk.pqoe.models.RebufferingStartedEventArgs
import com.jalnovo.sdk.pqoe.models.ScreenOrientationChangedEventArgs
import com.jalnovo.sdk.pqoe.models.SubtitleChangedEventArgs
import com.jalnovo.sdk.pqoe.models.VariantPlaylistFetchedEventArgs

/**
 * Closed set of playback quality events. Each one is a data class that wraps exactly one args
 * object and holds nothing else. Because the class is sealed, a when over it that is used as an
 * expression must list every subtype or have an else branch. Adding a subtype here therefore stops
 * such branches from compiling until they handle it. Data class equality, hashCode and toString
 * come only from args. Two events of the same subtype compare equal exactly when their args do,
 * and events of different subtypes never compare equal.
 */
sealed class PqoeEventType {

    // Event types

    /**
     * Called when a non-fatal playback error occurs.
     */
    data class OnNonFatalPlaybackError(val args: NonFatalPlaybackErrorEventArgs): PqoeEventType()

    /**
     * Called when playback starts.
     */
    data class OnPlaybackStarted(val args: PlaybackStartedEventArgs): PqoeEventType()

    /**
     * Called when playback paused.
     */
    data class OnPlaybackPaused(val args: PlaybackPausedEventArgs): PqoeEventType()

    /**
     * Called when resuming playback when previously paused.
     */
    data class OnPlaybackResumed(val args: PlaybackResumedEventArgs): PqoeEventType()


    /**
     * Called when content has been fetched.
     */
    data class OnFetched(val args: FetchedEventArgs): PqoeEventType()

    /**
     * Called when a playback seek starts.
     */
    data class OnPlaybackSeekStarted(val args: PlaybackSeekStartedEventArgs): PqoeEventType()

    /**
     * Called when the playback seek stops.
     */
    data class OnPlaybackSeekEnded(val args: PlaybackSeekEndedEventArgs): PqoeEventType()

    /**
     * Called when playback rebuffering occurs
     */
    data class OnRebufferingStarted(val args: RebufferingStartedEventArgs): PqoeEventType()

    /**
     * Called when rebuffering stops
     */
    data class OnRebufferingEnded(val args: RebufferingEndedEventArgs): PqoeEventType()

    /**
     * Called when the playback bitrate changes.
     */
    data class OnBitrateChanged(val args: BitrateChangedEventArgs): PqoeEventType()

    /**
     * Called when the playback audio bitrate changes.
     */
    data class OnAudioBitrateChanged(val args: AudioBitrateChangedEventArgs): PqoeEventType()

    /**
     * Called when ad playback starts and ends
     */
    data class OnAdPlaybackStarted(val args: AdPlaybackStartedEventArgs): PqoeEventType()

    /**
     * This ends the span that OnAdPlaybackStarted opens, and the comment on that class covers
     * both. It takes its own args type, so data reported at the end is kept apart from data
     * reported at the start.
     */
    data class OnAdPlaybackEnded(val args: AdPlaybackEndedEventArgs): PqoeEventType()

    /**
     * Called when master playlist has been fetched
     */
    data class OnMultivariantPlaylistFetched(val args: MultivariantPlaylistFetchedEventArgs): PqoeEventType()

    /**
     * Called whenever an initial variant playlist has been fetched, or subsequent variant playlists after the initial
     */
    data class OnVariantPlaylistFetched(val args: VariantPlaylistFetchedEventArgs): PqoeEventType()

    /**
     * Called when DRM Key fetched
     */
    data class OnDrmKeyFetched(val args: DrmKeyFetchedEventArgs): PqoeEventType()

    /**
     * Called when AD pod info fetched
     */
    data class OnAdPodFetched(val args: AdPodFetchedEventArgs): PqoeEventType()

    /**
     * Called when requesting AD pod info
     */
    data class OnAdPodRequested(val args: AdPodRequestedEventArgs): PqoeEventType()

    /**
     * Called when AD multivariant playlist is fetched
     */
    data class OnAdMultivariantFetched(val args: AdMultivariantFetchedEventArgs): PqoeEventType()

    /**
     * Called when AD variant is fetched
     */
    data class OnAdVariantFetched(val args: AdVariantFetchedEventArgs): PqoeEventType()

    /**
     * Called when playback is initialized
     */
    data class OnPlaybackInitialized(val args: InitializedEventArgs): PqoeEventType()

    /**
     * Called when playback mode changes
     */
    data class OnPlaybackModeChanged(val args: PlaybackModeChangedEventArgs): PqoeEventType()

    /**
     * Called when program metadata changes
     */
    data class OnProgramMetadataChanged(val args: ProgramMetadataChangedEventArgs): PqoeEventType()

    /**
     * Called when interstitial playback starts and ends
     */
    data class OnInterstitialPlaybackStarted(val args: InterstitialPlaybackStartedEventArgs): PqoeEventType()
    /**
     * This ends the span that OnInterstitialPlaybackStarted opens, as the shared comment above
     * that class says. The interstitial start/end pair and the ad start/end pair are distinct
     * subtypes. A branch that matches one pair does not receive the other.
     */
    data class OnInterstitialPlaybackEnded(val args: InterstitialPlaybackEndedEventArgs): PqoeEventType()

    /**
     * Called when presentation type changes
     */
    data class OnPresentationTypeChanged(val args: PresentationTypeChangedEventArgs): PqoeEventType()

    /**
     * Called when audio track changes
     */
    data class OnAudioChanged(val args: AudioChangedEventArgs): PqoeEventType()

    /**
     * Called when subtitle track changes
     */
    data class OnSubtitleChanged(val args: SubtitleChangedEventArgs): PqoeEventType()

    /**
     * Called when orientation changes
     */
    data class OnScreenOrientationChanged(val args: ScreenOrientationChangedEventArgs): PqoeEventType()

    /**
     * Called when playback is ready to start playing
     */
    data class OnPlaybackReady(val args: ReadyEventArgs): PqoeEventType()

    /**
     * Called when playback video ends
     */
    data class OnPlaybackEnded(val args: PlaybackEndedEventArgs): PqoeEventType()

    /**
     * Called when reattempting during failure
     */
    data class OnReattempt(val args: ReattemptEventArgs): PqoeEventType()
}
