/*
 * Builds an intent that opens ShowEntityActivity for a show id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evtetec.cuento.entity.shows.ShowEntityActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class ShowEntityIntents {
    public static final Intent createIntent(Context context, String showId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(showId, "showId");
        // Mask 6 (bits 1 and 2) defaults the two nulls after showId. Mask 24 (bits 3 and 4)
        // defaults the two nulls after the key.
        return IntentFactory.build$default(context, ShowEntityActivity.class, new SearchNavKey.IdNavKey(showId, null, null, 6, null), null, null, 24, null);
    }
}
