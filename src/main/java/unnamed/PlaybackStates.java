package unnamed;

public abstract class PlaybackStates {
    public static final boolean isStalled(PlayerViewState playerViewState) {
        return PlaybackStates.checkStalled(playerViewState);
    }

    // True when an error is shown or playback failed, and the player is not ready, playing or buffering
    public static final boolean checkStalled(PlayerViewState playerViewState) {
        PlaybackState3 playbackState = playerViewState.getPlayer().getPlaybackState();
        boolean errorShown = playerViewState.hasErrorControl() || playbackState == PlaybackState3.FAILED;
        boolean active = playbackState == PlaybackState3.READY || playbackState == PlaybackState3.PLAYING || playbackState == PlaybackState3.BUFFERING;
        return errorShown && !active;
    }
}
