/*
 * Static helper that casts any object to WindowInsetsAnimationControlListener; an object of
 * another type throws ClassCastException.
 */
package unnamed;

import android.view.WindowInsetsAnimationControlListener;

public abstract class InsetsAnimationCompat {
    public static WindowInsetsAnimationControlListener asControlListener(Object obj) {
        return (WindowInsetsAnimationControlListener) obj;
    }
}
