/*
 * Casts an object to ViewTranslationCallback. An object of another type throws ClassCastException,
 * and null passes through as null.
 */
package unnamed;

import android.view.translation.ViewTranslationCallback;

public abstract class ViewTranslationCasts {

    public static ViewTranslationCallback asViewTranslationCallback(final Object obj) {
        return (ViewTranslationCallback) obj;
    }
}
