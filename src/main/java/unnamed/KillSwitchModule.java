/*
 * Supplies the kill-switch preference store and reads its boolean flag as a Single.
 */
package unnamed;

import android.app.Application;

import io.reactivex.Single;

public final class KillSwitchModule {
   public final PreferenceStore createKillSwitchStore(Application application) {
      return new PreferenceStore(application, "kill_telx_name");
   }

   public final Single isKillSwitchOn(PreferenceStore store) {
      // Defaults to false unless the TelxKillSwitch system property is "true", ignoring case.
      // parseBoolean treats any other value as false.
      boolean defaultValue = Boolean.parseBoolean(System.getProperty("TelxKillSwitch", "false"));
      return store.getBoolean("kill_telx_key", defaultValue);
   }
}
