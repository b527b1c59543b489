/*
 * Builds an Android BackEvent by passing the touch position, progress and swipe edge straight to
 * its constructor.
 */
package unnamed;

import android.window.BackEvent;

public abstract class BackEventFactory {
    public static BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }
}
