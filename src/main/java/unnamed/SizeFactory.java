package unnamed;

public abstract class SizeFactory {

    /**
     * Example: dp(16f) gives a SizeDp of 16 in DP units.
     */
    public static final SizeDp dp(float n) {
        return new SizeDp(n, SizeUnit.DP);
    }
}
