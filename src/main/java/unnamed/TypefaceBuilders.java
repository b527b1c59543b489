/*
 * Wraps the Typeface.CustomFallbackBuilder constructor, returning a builder started with the given
 * font family as its first family.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;

/**
 * Helper for creating a {@link Typeface.CustomFallbackBuilder}.
 */
public abstract class TypefaceBuilders {

    public static Typeface.CustomFallbackBuilder createFallbackBuilder(FontFamily family) {
        return new Typeface.CustomFallbackBuilder(family);
    }
}
