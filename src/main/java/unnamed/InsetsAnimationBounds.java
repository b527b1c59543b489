/*
 * Wraps two Insets into a platform WindowInsetsAnimation.Bounds, passing start then end to its
 * constructor.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public abstract class InsetsAnimationBounds {

    public static WindowInsetsAnimation.Bounds createBounds(Insets start, Insets end) {
        return new WindowInsetsAnimation.Bounds(start, end);
    }

}
