/*
 * Looks up the string resource named "google_app_id" in a resource package. When str2 is null or
 * empty, the context's own resource package name is used instead.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public abstract class GoogleAppIdResolver {

    public static String resolveGoogleAppId(Context context, String str, String str2) {
        GmsPreconditions.checkNotNull(context);
        Resources resources = context.getResources();
        if (TextUtils.isEmpty(str2)) {
            str2 = ResourceStrings.getResourcePackageName(context);
        }
        return ResourceStrings.getString("google_app_id", resources, str2);
    }

}
