/*
 * Turns the crop flag of a player view state into a given value. reduce copies every player field
 * from the state's getPlayer() into state.update, with enableCrop in place of the state's own crop
 * value. The result depends only on the incoming state and the held flag, so applying the same
 * modifier twice gives the same state as applying it once. Equality and hashing depend only on the
 * flag, so two modifiers with the same value count as one in sets and maps.
 */
package unnamed;

public final class EnableCropModifier implements SeekAction {

    public final boolean enableCrop;

    public EnableCropModifier(final boolean enableCrop) {
        this.enableCrop = enableCrop;
    }

    @Override
    public PlayerViewState reduce(PlayerViewState state) {
        // Only the eighth argument comes from enableCrop; the others keep the state's own values.
        PlayerState p = state.getPlayer();
        return state.update(p.getPlaying(), p.getPlaybackState(), p.getPlaybackSpeed(), p.getQuality(), p.getAd(), p.getLayoutMode(), p.getInFullscreen(), enableCrop, p.getAutoplay(), p.getSourceId());
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so this test matches only EnableCropModifier itself; a null argument
        // also fails it and returns false.
        if (!(o instanceof EnableCropModifier)) {
            return false;
        }
        final EnableCropModifier that = (EnableCropModifier) o;
        return enableCrop == that.enableCrop;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(enableCrop);
    }

    @Override
    public String toString() {
        return "EnableCropStateModifier(enableCrop=" + enableCrop + ")";
    }
}
