/*
 * Contract for resolving click, tracking and app URLs from a context and view, and for recording
 * touch events. recordTouch may throw TouchEventException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface ViewEventHandler {
    public String resolveClickUrl(Context context0, String s, String s1, View view0, Activity activity0);

    public String resolveTrackingUrl(Context context0, String s, View view0, Activity activity0);

    public String resolveAppUrl(Context context0, String s);

    public void recordTouch(String s, MotionEvent motionEvent0) throws TouchEventException;
}
