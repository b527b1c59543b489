package unnamed;

public final class PlaybackStatusModifier implements SeekAction {
    public final PlaybackState3 status;

    public PlaybackStatusModifier(PlaybackState3 status) {
        this.status = status;
    }

    /**
     * Returns a new copy and leaves the input unchanged. 1021 = 1023 − 2, so only bit 1, the
     * second parameter, is taken from the arguments.
     */
    @Override
    public PlayerViewState modify(PlayerViewState state) {
        // Copy of the state with only the status replaced (mask 1021 keeps every other field).
        PlayerViewState resultState = PlayerViewState.copy$default(state, false, this.status, 0.0f, 0, null, null, false, false, false, null, 1021, null);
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
