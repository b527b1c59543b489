/*
 * Resets a Compose paint by clearing the Android framework paint beneath it.
 */
package unnamed;

import androidx.compose.ui.graphics.Paint;

public abstract class PaintUtils {
    public static final void resetPaint(Paint paint) {
        paint.getClass();
        paint.asFrameworkPaint().reset();
    }
}
