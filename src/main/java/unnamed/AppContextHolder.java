/*
 * Process-wide singleton that holds the application Context.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder {
   public static final AppContextHolder INSTANCE = new AppContextHolder();
   public Context appContext;

   public static AppContextHolder getInstance() {
      return INSTANCE;
   }

   public final Context getAppContext() {
      return this.appContext;
   }

   public final void setAppContext(Context context) {
      // Stores the application context instead of the given one, so a short-lived context such as
      // an Activity is not retained; null clears the holder.
      this.appContext = context != null ? context.getApplicationContext() : null;
   }
}
