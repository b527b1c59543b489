package unnamed;

/**
 * Replaces one field of a PlayerViewState and leaves the rest as they were.
 */
public final class EnableCropModifier implements SeekAction {

    public final boolean enableCrop;

    public EnableCropModifier(final boolean enableCrop) {
        this.enableCrop = enableCrop;
    }

    @Override
    public PlayerViewState modify(PlayerViewState state) {
        // The mask 895 (binary 1101111111) has every bit set except bit 7, the eighth argument. So
        // only enableCrop overrides the state, and the other arguments are ignored in favour of
        // the state's own values.
        return PlayerViewState.copyPlayer$default(state, false, null, 0f, 0, null, null, false, enableCrop, false, null, 895, null);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so this instanceof check keeps equals symmetric.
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
