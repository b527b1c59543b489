/*
 * Callback interface for player events such as size, volume, track, timeline, repeat, shuffle and
 * playback-state changes, errors, cues and position jumps. None of its nineteen methods has a
 * default body, so each implementer must supply every one, even for events it ignores.
 */
package unnamed;

public interface EventListener3 {
    void onSizeChanged(int width, int height);

    void onVolumeChanged(float volume);

    void onTrackChanged(TrackInfo trackInfo);

    void onMetadataChanged(PlayerMetadata metadata);

    void onPlayWhenReadyChanged(boolean playWhenReady, int reason);

    void onTimelineChanged(TaskHandle newTimeline, int reason);

    void onRepeatModeChanged(boolean enabled, int reason);

    void onLoadingChanged(boolean isLoading);

    void onPlayerError(PlayerErrorInfo error);

    void onTrackSelected(TrackSelectionInfo trackSelection);

    void onCues(CueList cues);

    void onPositionDiscontinuity(PlaybackPosition oldPosition, PlaybackPosition newPosition, int reason);

    void onIsPlayingChanged(boolean isPlaying);

    void onPlaybackError(PlaybackFailure error);

    void onDeviceError(PlaybackFailure error);

    void onSeekProcessed(MediaItemInfo mediaItem, int reason);

    void onShuffleModeChanged(boolean enabled);

    void onPlaybackStateChanged(int state);

    void onRepeatStateChanged(int repeatState);
}
