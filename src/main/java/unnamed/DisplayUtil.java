/*
 * Reads the current DisplayMetrics from the given Resources and returns its pixel width and height
 * as ScreenDimens.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public abstract class DisplayUtil
{
    public static final ScreenDimens getScreenDimens(final Resources resources) {
        // getClass throws a NullPointerException at once when resources is null.
        resources.getClass();
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return new ScreenDimens(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }
}
