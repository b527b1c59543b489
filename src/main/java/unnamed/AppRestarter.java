/*
 * Restarts the running app by starting a helper activity in a new, cleared task and passing the
 * app's launch intent to it as an extra. getLaunchIntent gets that launch intent from the package
 * manager and sets the same new-task and clear-task flags on it.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.evtetec.helper.app.RestartHelperActivity;

public abstract class AppRestarter {
   public static final void restartApp(Application application) {
      Intent intent = new Intent(application, RestartHelperActivity.class);
      // new task, clearing any existing one
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      // The extra is null when getLaunchIntent finds no launcher activity; that case is only
      // logged as a warning, so the helper still starts.
      intent.putExtra("extra_restart_intent", getLaunchIntent(application));
      application.startActivity(intent);
   }
   public static final Intent getLaunchIntent(Application application) {
      PackageManager packageManager = application.getPackageManager();
      String packageName = application.getPackageName();
      // Null when the package has no launcher activity. The else branch then logs a warning and
      // null is returned.
      Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
      if (launchIntent != null) {
         launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      } else {
         android.util.Log.w("AppRestarter", "Unable to determine default activity for " + application.getPackageName());
      }

      return launchIntent;
   }
}
