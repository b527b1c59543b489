package unnamed;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

public interface ClientFactory {
  /**
   * Builds the store's in-app update manager from the given Android Context.
   */
  AppUpdateManager create(Context context);
}
