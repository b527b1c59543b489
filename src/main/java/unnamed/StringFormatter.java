/*
 * Contract for a long and a short locale-aware format built from two strings.
 */
package unnamed;

import java.util.Locale;

public interface StringFormatter {
    String formatLong(Locale locale, String str, String str2);

    String formatShort(Locale locale, String str, String str2);
}
