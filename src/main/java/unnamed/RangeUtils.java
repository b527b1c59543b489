/*
 * Builds a Size3 from two ints, each converted by IntConverter and wrapped as Dimension2.Pixels,
 * and tests whether a Size3 equals Size3.ZERO.
 */
package unnamed;

public abstract class RangeUtils {
    public static final Size3 of(int minValue, int maxValue) {
        return new Size3(
                Dimension2.Pixels.of(IntConverter.convert(minValue)),
                Dimension2.Pixels.of(IntConverter.convert(maxValue))
        );
    }

    public static final boolean isDefaultRange(Size3 this_) {
        return ObjectEquality.areEqual(this_, Size3.ZERO);
    }
}
