package unnamed;

public final class PlaybackStatusModifier implements SeekAction {
    public final PlaybackState3 status;

    public PlaybackStatusModifier(PlaybackState3 status) {
        this.status = status;
    }

    /**
     * Returns a new copy and leaves the input unchanged; only the second parameter, the status,
     * is taken from this modifier.
     */
    @Override
    public PlayerViewState reduce(PlayerViewState state) {
        // Copy of the state with only the status replaced (every other field kept).
        PlayerState p = state.getPlayer();
        PlayerViewState resultState = state.update(p.getPlaying(), this.status, p.getPlaybackSpeed(), p.getQuality(), p.getAd(), p.getLayoutMode(), p.getInFullscreen(), p.getMuted(), p.getAutoplay(), p.getSourceId());
        return resultState;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaybackStatusModifier)) return false;
        PlaybackStatusModifier that = (PlaybackStatusModifier) other;
        // Status is compared by reference.
        return this.status == that.status;
    }

    public int hashCode() {
        return this.status.hashCode();
    }

    public String toString() {
        // The label reads PlaybackStatusStateModifier, not the class name.
        return "PlaybackStatusStateModifier(status=" + this.status + ')';
    }
}
