/*
 * Builds a platform back-gesture event by passing touch position, progress, swipe edge and frame
 * time straight to its constructor.
 */
package unnamed;

import android.window.BackEvent;

public abstract class BackEvents {
   public static BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge, long frameTimeMillis) {
      return new BackEvent(touchX, touchY, progress, swipeEdge, frameTimeMillis);
   }
}
