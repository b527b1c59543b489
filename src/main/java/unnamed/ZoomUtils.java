/*
 * Static helpers for an image zoom view: checking that the three zoom levels rise strictly,
 * extracting the green byte from a packed color, and rejecting the MATRIX scale type.
 */
package unnamed;

import android.widget.ImageView;

public abstract class ZoomUtils {
    /**
     * Requires zoom < mediumZoom < maxZoom and reports only the first broken rule. For example, 1,
     * 1, 3 fails the minimum check, and 1, 2, 2 fails the medium check.
     */
    public static void validateZoomLevels(float zoom, float mediumZoom, float maxZoom) {
        if(zoom >= mediumZoom) {
            Preconditions6.fail("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        } else if(mediumZoom >= maxZoom) {
            Preconditions6.fail("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
    }

    public static int getGreen(int color) {
        // Masks bits 8 to 15 and shifts them down, giving a value from 0 to 255; for example,
        // 0xFF12AB34 gives 0xAB, which is 171.
        return (color & 0x0000FF00) >> 8;
    }

    public static boolean isSupportedScaleType(ImageView.ScaleType scaleType) {
        // Null is unsupported. MATRIX is reported through CoroutineErrors.fail and yields false if
        // that call returns. Every other scale type is accepted.
        if(scaleType == null) {
            return false;
        }
        switch(scaleType) {
            case MATRIX: {
                CoroutineErrors.fail("Matrix scale type is not supported");
                return false;
            }
            default: {
                return true;
            }
        }
    }
}
