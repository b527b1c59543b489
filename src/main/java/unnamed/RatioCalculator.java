package unnamed;

public class RatioCalculator {

    // Returns width / height clamped to at most 1, or 0 for non-positive sizes.
    public float ratio(int width, int height) {
        if (height <= 0 || width <= 0) {
            return 0f;
        }

        // Float division matters here: 300 by 600 gives 0.5, where integer division would give 0.
        float ratio = (float)width/height;

        if (ratio > 1f) {
            return 1f;
        }

        return ratio;
    }

}
