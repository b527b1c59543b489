/*
 * Factory methods that construct an ActivityHelper around a ComponentActivity, and an
 * ActivityController from an activity, that helper and resource strings.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.ComponentActivity;

public final class ActivityModule {

  public final ActivityHelper provideActivityHelper(ComponentActivity activity) {
    return new ActivityHelper(activity);
  }

  public final ActivityController createController(Activity activity, ActivityHelper finisher, ResourceStrings resources) {
    return new ActivityController(activity, finisher, resources);
  }
}
