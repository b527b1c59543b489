/*
 * Builds an intent that opens ViewMoreActivity for the given id. Context and id are null-checked
 * through getClass first, and the FORCE_DARK_MODE extra is added only when forceDarkMode is true.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evtetec.abcnews.viewmore.layout.ViewMoreActivity;

public abstract class ViewMoreIntents {
    public static final Intent createIntent(Context context, String ottId, boolean forceDarkMode) {
        context.getClass();
        ottId.getClass();

        Intent intent = IntentFactory.createIntent(context, ViewMoreActivity.class, new SearchNavKey.IdNavKey(ottId, null, null, 6, null), null, null, 24, null);
        if (forceDarkMode) {
            intent.putExtra("FORCE_DARK_MODE", true);
        }

        return intent;
    }
}
