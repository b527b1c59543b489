/*
 * Converts the native engine's two event families into the player's public event types, with one
 * exhaustive when for each family. Each branch builds the target event from the source's fields
 * and maps nested records with toDmp(). A nullable record goes through ?.toDmp(), so null stays
 * null, and lists are mapped element by element in order, so an empty list stays empty. Plain
 * values such as cue groups, challenges and playhead positions pass through unchanged. Targets are
 * built with positional arguments, so the argument order must match each constructor. ProfileEvent
 * takes height before width while VideoSizeEvent takes width first, and two swapped fields of the
 * same type would still compile.
 */
package com.evtetec.dmp.rust

import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackSessionEvent

// The native engine's events to the player's, as the JNI bridges hand them to the listeners. Each
// event keeps its fields; nested records go through the mappers of DmpRustMappers.

internal fun MediaXPlaybackServiceEvent.toDmp(): PlaybackServiceEvent =
    when (this) {
        // Events without data are matched by equality, as singletons, and mapped to the target
        // singletons. The rest are matched with is and read their fields through the smart cast.
        // Because the when is an expression with no else branch, a new source event fails to
        // compile until a branch is added here.
        MediaXPlaybackServiceEvent.MediaXAudioBecomingNoisyEvent -> PlaybackServiceEvent.AudioBecomingNoisyEvent
        // Cleanup finishing is reported by both families, and each mapper turns it into its own
        // family's event; the same holds for the other events both families share.
        MediaXPlaybackServiceEvent.MediaXCleanupFinishedEvent -> PlaybackServiceEvent.CleanupFinishedEvent
        is MediaXPlaybackServiceEvent.MediaXAudioTrackUpdatedEvent ->
            PlaybackServiceEvent.AudioTrackUpdatedEvent(lastTrack?.toDmp(), currentTrack?.toDmp())
        is MediaXPlaybackServiceEvent.MediaXCdnSelectionEvent ->
            PlaybackServiceEvent.CdnSelectionEvent(cdn.toDmp(), fallbackFailList.map { it.toDmp() }, cdns.map { it.toDmp() })
        is MediaXPlaybackServiceEvent.MediaXCueEvent -> PlaybackServiceEvent.CueEvent(cueGroup)
        is MediaXPlaybackServiceEvent.MediaXDrmChallengeGenerated -> PlaybackServiceEvent.DrmChallengeGenerated(challenge)
        is MediaXPlaybackServiceEvent.MediaXFragmentInfoEvent -> PlaybackServiceEvent.FragmentInfoEvent(downloadInfo.toDmp(), type)
        is MediaXPlaybackServiceEvent.MediaXHdcpEvent -> PlaybackServiceEvent.HdcpEvent(lastKnownHdcpLevel)
        is MediaXPlaybackServiceEvent.MediaXHdmiConnectionEvent -> PlaybackServiceEvent.HdmiConnectionEvent(isPlugged)
        is MediaXPlaybackServiceEvent.MediaXMainPlaylistInfoEvent ->
            PlaybackServiceEvent.MainPlaylistInfoEvent(downloadInfo?.toDmp(), playheadPosition, type)
        is MediaXPlaybackServiceEvent.MediaXMediaCapabilitiesEvent -> PlaybackServiceEvent.MediaCapabilitiesEvent(capabilities.toDmp())
        is MediaXPlaybackServiceEvent.MediaXPlaybackServiceStateEvent ->
            PlaybackServiceEvent.PlaybackServiceStateEvent(oldState.toDmp(), newState.toDmp(), error?.toDmp())
        is MediaXPlaybackServiceEvent.MediaXPositionChangedEvent -> PlaybackServiceEvent.PositionChangedEvent(position.toDmp())
        is MediaXPlaybackServiceEvent.MediaXPqmConfigurationEvent ->
            PlaybackServiceEvent.PqmConfigurationEvent(pqmGroupID, pqmVersion, enableRavel)
        is MediaXPlaybackServiceEvent.MediaXProfileEvent -> PlaybackServiceEvent.ProfileEvent(
            height, width, averageBitrate, peakBitrate, frameRate, isMain, audioCodec, videoCodec, videoRange, channels
        )
        is MediaXPlaybackServiceEvent.MediaXRenditionInfoEvent -> PlaybackServiceEvent.RenditionInfoEvent(
            downloadInfo.toDmp(), playheadPosition, trackName, trackType, language, type
        )
        is MediaXPlaybackServiceEvent.MediaXTextTrackUpdatedEvent ->
            PlaybackServiceEvent.TextTrackUpdatedEvent(lastTrack?.toDmp(), currentTrack?.toDmp())
        is MediaXPlaybackServiceEvent.MediaXVariantPlaylistInfoEvent -> PlaybackServiceEvent.VariantPlaylistInfoEvent(
            downloadInfo?.toDmp(), playheadPosition, profilePeakBitrate, averageBandwidth, bandwidth, height, width,
            frameRate, channels, type
        )
        is MediaXPlaybackServiceEvent.MediaXVideoSizeEvent -> PlaybackServiceEvent.VideoSizeEvent(width, height)
    }

/**
 * Maps the session family the same way. Its state change carries only the new state and an
 * optional error, unlike the service family's old and new states. Its break events pass the
 * context playhead position through unchanged beside the mapped break info, and break content and
 * sequence events each carry a single mapped record.
 */
internal fun MediaXPlaybackSessionEvent.toDmp(): PlaybackSessionEvent =
    when (this) {
        // Media preferences applied carries no data and maps to the session's singleton event.
        MediaXPlaybackSessionEvent.MediaXMediaPreferencesAppliedEvent -> PlaybackSessionEvent.MediaPreferencesAppliedEvent
        MediaXPlaybackSessionEvent.MediaXCleanupFinishedEvent -> PlaybackSessionEvent.CleanupFinishedEvent
        // Signals only that the breaks changed; listeners get no break list with it.
        MediaXPlaybackSessionEvent.MediaXBreaksChangedEvent -> PlaybackSessionEvent.BreaksChangedEvent
        is MediaXPlaybackSessionEvent.MediaXVideoSizeEvent -> PlaybackSessionEvent.VideoSizeEvent(width, height)
        is MediaXPlaybackSessionEvent.MediaXDrmChallengeGenerated -> PlaybackSessionEvent.DrmChallengeGenerated(challenge)
        is MediaXPlaybackSessionEvent.MediaXPlaybackSessionStateChangedEvent ->
            PlaybackSessionEvent.PlaybackSessionStateChangedEvent(newState.toDmp(), error?.toDmp())
        is MediaXPlaybackSessionEvent.MediaXPositionChangedEvent -> PlaybackSessionEvent.PositionChangedEvent(position.toDmp())
        is MediaXPlaybackSessionEvent.MediaXBreakStartedEvent ->
            PlaybackSessionEvent.BreakStartedEvent(breakInfo.toDmp(), contextPlayheadPosition)
        is MediaXPlaybackSessionEvent.MediaXBreakEndedEvent ->
            PlaybackSessionEvent.BreakEndedEvent(breakInfo.toDmp(), contextPlayheadPosition)
        is MediaXPlaybackSessionEvent.MediaXBreakProgressEvent ->
            PlaybackSessionEvent.BreakProgressEvent(breakInfo.toDmp(), contextPlayheadPosition)
        is MediaXPlaybackSessionEvent.MediaXBreakContentStartedEvent ->
            PlaybackSessionEvent.BreakContentStartedEvent(breakContent.toDmp())
        is MediaXPlaybackSessionEvent.MediaXBreakContentEndedEvent ->
            PlaybackSessionEvent.BreakContentEndedEvent(breakContent.toDmp())
        is MediaXPlaybackSessionEvent.MediaXBreakContentSequenceStartedEvent ->
            PlaybackSessionEvent.BreakContentSequenceStartedEvent(breakContentSequence.toDmp())
        is MediaXPlaybackSessionEvent.MediaXBreakContentSequenceEndedEvent ->
            PlaybackSessionEvent.BreakContentSequenceEndedEvent(breakContentSequence.toDmp())
        is MediaXPlaybackSessionEvent.MediaXAudioTrackUpdatedEvent ->
            PlaybackSessionEvent.AudioTrackUpdatedEvent(lastTrack?.toDmp(), currentTrack?.toDmp())
        is MediaXPlaybackSessionEvent.MediaXTextTrackUpdatedEvent ->
            PlaybackSessionEvent.TextTrackUpdatedEvent(lastTrack?.toDmp(), currentTrack?.toDmp())
        is MediaXPlaybackSessionEvent.MediaXCueEvent -> PlaybackSessionEvent.CueEvent(cueGroup)
        is MediaXPlaybackSessionEvent.MediaXTimelineProgressEvent -> PlaybackSessionEvent.TimelineProgressEvent(timeline.toDmp())
        is MediaXPlaybackSessionEvent.MediaXNielsenId3FrameEvent -> PlaybackSessionEvent.NielsenId3FrameEvent(frame.toDmp())
        is MediaXPlaybackSessionEvent.MediaXCdnSelectionEvent ->
            PlaybackSessionEvent.CdnSelectionEvent(cdn.toDmp(), fallbackFailList.map { it.toDmp() }, cdns.map { it.toDmp() })
        is MediaXPlaybackSessionEvent.MediaXVariantPlaylistInfoEvent -> PlaybackSessionEvent.VariantPlaylistInfoEvent(
            downloadInfo?.toDmp(), playheadPosition, profilePeakBitrate, averageBandwidth, bandwidth, height, width,
            frameRate, channels, type
        )
        is MediaXPlaybackSessionEvent.MediaXMainPlaylistInfoEvent ->
            PlaybackSessionEvent.MainPlaylistInfoEvent(downloadInfo?.toDmp(), playheadPosition, type)
        is MediaXPlaybackSessionEvent.MediaXFragmentInfoEvent -> PlaybackSessionEvent.FragmentInfoEvent(downloadInfo.toDmp(), type)
        is MediaXPlaybackSessionEvent.MediaXRenditionInfoEvent -> PlaybackSessionEvent.RenditionInfoEvent(
            downloadInfo.toDmp(), playheadPosition, trackName, trackType, language, type
        )
        is MediaXPlaybackSessionEvent.MediaXPqmConfigurationEvent ->
            PlaybackSessionEvent.PqmConfigurationEvent(pqmGroupID, pqmVersion, enableRavel)
        is MediaXPlaybackSessionEvent.MediaXProfileEvent -> PlaybackSessionEvent.ProfileEvent(
            height, width, averageBitrate, peakBitrate, frameRate, isMain, audioCodec, videoCodec, videoRange, channels
        )
    }
