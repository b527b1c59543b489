package unnamed;

import android.app.Activity;

import androidx.activity.ComponentActivity;

public final class ActivityModule {

  /**
   * Each call creates a new finisher. Nothing is cached.
   */
  public final ActivityFinisher provideActivityHelper(ComponentActivity activity) {
    return new ActivityFinisher(activity);
  }

  public final ActivityController createController(Activity activity, ActivityFinisher finisher, ResourceStrings resources) {
    return new ActivityController(activity, finisher, resources);
  }
}
