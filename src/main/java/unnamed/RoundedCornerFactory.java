/*
 * Static helper that builds an android.view.RoundedCorner, passing position, radius and center
 * coordinates straight through.
 */
package unnamed;

import android.view.RoundedCorner;

public abstract class RoundedCornerFactory {
    public static RoundedCorner newRoundedCorner(int position, int radius, int centerX, int centerY) {
        RoundedCorner roundedCorner = new RoundedCorner(position, radius, centerX, centerY);
        return roundedCorner;
    }
}
