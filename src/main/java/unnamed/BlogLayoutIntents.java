/*
 * Builds an Intent that opens BlogLayoutActivity for the given id string, handing str2 through to
 * IntentFactory.create.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evtetec.cuento.layout.blog.BlogLayoutActivity;

public abstract class BlogLayoutIntents {

    public static final Intent createIntent(Context context, String str, String str2) {
        // getClass throws NullPointerException on a null context or id; str2 is not checked.
        context.getClass();
        str.getClass();
        return IntentFactory.create(context, BlogLayoutActivity.class, new SearchNavKey.IdNavKey(str, null, null, 6, null), str2, null, 16, null);
    }
}
