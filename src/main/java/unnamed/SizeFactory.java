package unnamed;

public abstract class SizeFactory {

    /**
     * Example: dp(16f) gives a Dimension3 of 16 in DP units.
     */
    public static final Dimension3 dp(float n) {
        return new Dimension3(n, Dimension3.DimensionUnit.DP);
    }
}
