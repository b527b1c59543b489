package unnamed;

/**
 * Sets the ad's learn-more URL in the player view state.
 */
public final class AdLearnMoreUrlModifier implements SeekAction {
    public final String url;

    public AdLearnMoreUrlModifier(String url) {
        this.url = url;
    }

    @Override
    public PlayerViewState apply(PlayerViewState state) {
        state.getClass();
        return PlayerViewState.copyPlayer$default(state, false, null, 0.0f, 0, AdState.copyDefaults$default(state.getPlayer().getAdState(), false, false, this.url, null, 0, 27, null), null, false, false, false, null, 1007, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdLearnMoreUrlModifier)) return false;
        AdLearnMoreUrlModifier modifier = (AdLearnMoreUrlModifier) other;
        if (!ObjectEquality.equal(this.url, modifier.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String hash = this.url;
        if (hash == null) {
            return 0;
        }
        return hash.hashCode();
    }

    @Override
    public String toString() {
        return "AdLearnMoreUrlStateModifier(url=" + this.url + ")";
    }
}
