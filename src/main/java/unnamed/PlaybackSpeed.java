/*
 * Three playback speeds, each with a rate multiplier ranging from half speed to one and a half.
 */
package unnamed;

public enum PlaybackSpeed {
    LOW(0.5f),
    NORMAL(1.0f),
    HIGH(1.5f);

    private final float multiplier;

    PlaybackSpeed(float f) {
        this.multiplier = f;
    }

    public float getMultiplier() {
        return this.multiplier;
    }
}
