/*
 * Abstract gesture listener; any concrete subclass must implement every OnGestureListener
 * callback.
 */
package unnamed;

import android.view.GestureDetector;

public abstract class GestureListenerBase implements GestureDetector.OnGestureListener {
}
