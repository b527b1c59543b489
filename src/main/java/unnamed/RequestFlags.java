/*
 * Defines two feature flags, ADS_ID with value 2 and MAKE_REQUEST_WITH_SIGNALS with value 1, plus
 * an array holding both.
 */
package unnamed;

public abstract class RequestFlags {
    public static final FeatureFlag MAKE_REQUEST_WITH_SIGNALS_FLAG;
    public static final FeatureFlag ADS_ID_FLAG;
    public static final FeatureFlag ALL_FLAGS[];

    static {
        ADS_ID_FLAG = new FeatureFlag("ADS_ID", 2L);
        MAKE_REQUEST_WITH_SIGNALS_FLAG = new FeatureFlag("MAKE_REQUEST_WITH_SIGNALS", 1L);
        // The array is built after both flags are assigned, so it never holds null.
        ALL_FLAGS = new FeatureFlag[]{ADS_ID_FLAG, MAKE_REQUEST_WITH_SIGNALS_FLAG};
    }
}
