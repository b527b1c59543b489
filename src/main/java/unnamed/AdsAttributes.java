/*
 * Index constants into the AdsAttrs id array, one per ad attribute, matching array positions.
 */
package unnamed;

public abstract class AdsAttributes {
    public static int AdsAttrs_adSize = 0;
    public static int AdsAttrs_adSizes = 1;
    public static int AdsAttrs_adUnitId = 2;
    public static int[] AdsAttrs = new int[]{
            2130968619, 2130968620, 2130968621
    };
}
