/*
 * A reducer step that returns an updated view state whose ad sub-state carries this URL. Every
 * other player and ad field is passed through from the incoming state. Equality and hashing depend
 * only on the URL, and a null URL hashes to 0.
 */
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
    public PlayerViewState reduce(PlayerViewState state) {
        state.getClass();
        PlayerState p = state.getPlayer();
        AdState ad = p.getAd();
        // The url takes the place of the ad's third copy argument; all other values are read back
        // from the current player and ad state as they were.
        return state.update(p.getPlaying(), p.getPlaybackState(), p.getPlaybackSpeed(), p.getQuality(), ad.copy(ad.isInAd(), ad.getShowAdControls(), this.url, ad.getAdBreaks(), ad.getCurrentAdBreakPosition()), p.getLayoutMode(), p.getInFullscreen(), p.getMuted(), p.getAutoplay(), p.getSourceId());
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
