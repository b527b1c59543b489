/*
 * Listens for shared-preference changes on behalf of one preference file key. On each change it
 * walks the registry's filters while holding the registry's lock. When a filter lists the changed
 * key for this file, it marks the runtime settings as not synced.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PreferenceKeyListener implements SharedPreferences.OnSharedPreferenceChangeListener {
   public final PreferenceRegistry registry;
   public final String preferenceKey;

   public PreferenceKeyListener(PreferenceRegistry registry, String preferenceKey) {
      this.registry = registry;
      this.preferenceKey = preferenceKey;
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
      synchronized (this.registry) {
         for (PreferenceFilter filter : (List<PreferenceFilter>) PreferenceRegistry.getFilters(this.registry)) {
            String preferenceKey = this.preferenceKey;
            Map keysByFile = filter.keysByFile;
            // Example: a filter maps this file to keys a and b; changing b clears the synced flag
            // and changing c does not. A key matched by several filters makes the same call once
            // for each of them.
            if (keysByFile.containsKey(preferenceKey) && ((Set) keysByFile.get(preferenceKey)).contains(key)) {
               SupplierCache.getRuntime().getSettings().setSynced(false);
            }
         }
      }
   }
}
