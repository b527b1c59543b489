/*
 * Wraps a Runnable with a normalized name, made by replacing matches of the StringSanitizer
 * pattern with underscores and then lowercasing. run simply delegates.
 */
package unnamed;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class NamedRunnable implements Runnable {
    public final Runnable delegate;
    public final String normalizedName;

    public NamedRunnable(String name, Runnable delegate) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
        // Every match of the sanitizer pattern is replaced with "_" before lowercasing.
        String slug = StringSanitizer.getPattern().replace(name, "_");
        // Locale.US keeps lowercasing independent of the device locale, where rules such as the
        // Turkish dotted and dotless i would change the result.
        Locale locale = Locale.US;
        String lowerCase = slug.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        this.normalizedName = lowerCase;
    }

    public final String getNormalizedName() {
        return this.normalizedName;
    }

    @Override
    public void run() {
        this.delegate.run();
    }
}
