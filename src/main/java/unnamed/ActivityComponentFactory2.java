/*
 * Offers a static helper that asks the activity module for an action built from the activity,
 * back-navigation tracker and courier, and passes the result through Preconditions3.checkNotNull.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ActivityComponentFactory2 implements Factory2 {
    public static Action3 provideComponent(ActivityModule2 module, AppCompatActivity activity, TopOnBackNavigationTracker topOnBackNavigationTracker, Courier courier) {
        return Preconditions3.checkNotNull(module.provideAction(activity, topOnBackNavigationTracker, courier));
    }
}
