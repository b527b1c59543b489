/*
 * Callable that, when called, opens the app's shared preferences file under a fixed name in
 * private mode, so the lookup waits until then.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class SharedPrefsCallable implements Callable {
   public final Context context;

   public SharedPrefsCallable(Context context) {
      this.context = context;
   }

   @Override
   public final Object call() {
      return this.context.getSharedPreferences("google_sdk_flags", Context.MODE_PRIVATE);
   }
}
