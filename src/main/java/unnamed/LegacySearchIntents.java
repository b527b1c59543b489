/*
 * Builds an explicit Intent for LegacySearchActivity in the given context, which the caller then
 * starts.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evtetec.search.libsearch.search.LegacySearchActivity;

public abstract class LegacySearchIntents {
   public static final Intent createLegacySearchIntent(Context context) {
      return new Intent(context, LegacySearchActivity.class);
   }
}
