/*
 * Declares one provider that builds an Action3 from an activity, its back-navigation tracker and a
 * courier.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The module ActivityComponentFactory2 calls: provideAction.
 */
public interface ActivityModule2 {
    Action3 provideAction(AppCompatActivity activity, TopOnBackNavigationTracker topOnBackNavigationTracker, Courier courier);
}
