/*
 * Does size arithmetic for scaling images from a source size to a requested size, with each choice
 * driven by a Scale of FILL or FIT.
 */
package unnamed;

public final class ImageScaleUtils {

    public static final ImageScaleUtils INSTANCE = new ImageScaleUtils();

    /**
     * Uses size3's dimensions in place of i and i2 unless size3 is the default range. It then caps
     * each side at size2's pixel value when size2 gives pixels and that side is defined. For
     * example, i of 4000 with a size2 width of 1000 px packs 1000.
     */
    public static final long computeDstSize(int i, int i2, Size3 size3, Scale scale, Size3 size2) {
        if (!RangeUtils.isDefaultRange(size3)) {
            ImageScaleUtils instance = INSTANCE;
            i = instance.toPx(size3.getWidth(), scale);
            i2 = instance.toPx(size3.getHeight(), scale);
        }
        return LongPacking.pack(
                size2.getWidth() instanceof Dimension2.Pixels && !SizeChecks.isUndefined(i)
                        ? MathUtils.coerceAtMost(i, ((Dimension2.Pixels) size2.getWidth()).getPx()) : i,
                size2.getHeight() instanceof Dimension2.Pixels && !SizeChecks.isUndefined(i2)
                        ? MathUtils.coerceAtMost(i2, ((Dimension2.Pixels) size2.getHeight()).getPx()) : i2);
    }

    public static final double computeSizeMultiplier(double d, double d2, double d3, double d4, Scale scale) {
        double d5;
        // Takes the per-axis ratio of target to source; FILL keeps the larger so the image covers
        // both sides, FIT the smaller so it fits in both. Source 200x100 to 100x100 gives 0.5 and
        // 1.0, so FILL returns 1.0 and FIT returns 0.5.
        double d6 = d3 / d;
        double d7 = d4 / d2;
        switch (scale) {
            case FILL:
                d5 = Math.max(d6, d7);
                return d5;
            case FIT:
                d5 = Math.min(d6, d7);
                return d5;
            default:
                Unreachable.fail();
                return 0.0;
        }
    }

    public static final double computeIntSizeMultiplier(int i, int i2, int i3, int i4, Scale scale) {
        double d;
        double d2 = (double) i3 / i;
        double d3 = (double) i4 / i2;
        switch (scale) {
            case FILL:
                d = Math.max(d2, d3);
                return d;
            case FIT:
                d = Math.min(d2, d3);
                return d;
            default:
                Unreachable.fail();
                return 0.0;
        }
    }

    public static final int calculateInSampleSize(int i, int i2, int i3, int i4, Scale scale) {
        // Integer division and then highestOneBit round each ratio down to a power of two, and a
        // zero i3 or i4 throws ArithmeticException. 4000x3000 to 1000x1000 gives 4 and 2, so FILL
        // picks 2 and FIT picks 4, and the result is never below 1.
        int i5 = Integer.highestOneBit(i / i3);
        int i6 = Integer.highestOneBit(i2 / i4);
        int min;
        switch (scale) {
            case FILL:
                min = Math.min(i5, i6);
                break;
            case FIT:
                min = Math.max(i5, i6);
                break;
            default:
                Unreachable.fail();
                return 0;
        }
        return MathUtils.coerceAtLeast(min, 1);
    }

    public final int toPx(Dimension2 size, Scale scale) {
        // A non-pixel dimension becomes Integer.MIN_VALUE under FILL and Integer.MAX_VALUE under
        // FIT.
        if (size instanceof Dimension2.Pixels) {
            return ((Dimension2.Pixels) size).getPx();
        }
        switch (scale) {
            case FILL:
                return Integer.MIN_VALUE;
            case FIT:
                return Integer.MAX_VALUE;
            default:
                Unreachable.fail();
                return 0;
        }
    }
}
