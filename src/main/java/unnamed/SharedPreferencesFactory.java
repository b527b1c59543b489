/*
 * Factory that returns the SharedPreferences of the ClientConfig. Each get() asks the config
 * again, with no caching here.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SharedPreferencesFactory implements Factory2 {
   public final ClientConfig component;

   public SharedPreferencesFactory(ClientConfig component) {
      this.component = component;
   }

   public static SharedPreferencesFactory create(ClientConfig config) {
      return new SharedPreferencesFactory(config);
   }

   public static SharedPreferences providePreferences(ClientConfig config) {
      // The result goes through Preconditions3.checkNotNull before it is returned.
      return Preconditions3.checkNotNull(config.getSharedPreferences());
   }

   @Override
   public SharedPreferences get() {
      return providePreferences(this.component);
   }
}
