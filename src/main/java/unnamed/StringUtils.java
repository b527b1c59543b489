/*
 * Static string helpers, most of which forward to Kotlin's StringsKt functions. The overloads that
 * take a mask and a marker ignore both and call the shorter form, except split, which has only
 * that form. nullIfEmpty and emptyIfNull convert between null and empty in opposite directions.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public abstract class StringUtils {

    /**
     * Both null and "" give null, while " " is returned unchanged because only emptiness is
     * tested.
     */
    public static String nullIfEmpty(String value) {
        return isNullOrEmpty(value) ? null : value;
    }

    /**
     * Built once when the class initializes; each later newEmpty call makes a separate EmptyValue,
     * so those are never the same object as EMPTY.
     */
    public static final SharedValue EMPTY = newEmpty();

    public static SharedValue newEmpty() {
        return new EmptyValue();
    }

    public static final class EmptyValue implements SharedValue {
        public EmptyValue() {}
    }

    public static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isBlank(CharSequence value) {
        return StringsKt.isBlank(value);
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /**
     * The null check comes first, so null gives false. For " ", isBlank is true and the result is
     * false; for " a", it is true.
     */
    public static boolean hasText(String value) {
        return value != null && !StringsKt.isBlank(value);
    }

    public static boolean contains(CharSequence value, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(value, other, ignoreCase);
    }

    /** The form with Kotlin's default-argument mask; the mask and marker are not read. */
    public static boolean contains(CharSequence value, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return contains(value, other, ignoreCase);
    }

    public static boolean startsWith(String value, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(value, prefix, ignoreCase);
    }

    public static boolean startsWith(String value, String prefix, boolean ignoreCase, int mask, Object marker) {
        return startsWith(value, prefix, ignoreCase);
    }

    public static int indexOf(CharSequence value, String other, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(value, other, startIndex, ignoreCase);
    }

    public static int indexOf(CharSequence value, String other, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return indexOf(value, other, startIndex, ignoreCase);
    }

    /**
     * The limit is passed on unchanged, and ignoreCase decides whether the delimiters match
     * regardless of case.
     */
    public static List<String> split(CharSequence value, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt.split(value, delimiters, ignoreCase, limit);
    }

    public static String removePrefix(String value, CharSequence prefix) {
        return StringsKt.removePrefix(value, prefix);
    }

    public static String toLowerCase(String value) {
        // Locale.ROOT gives the same result on every device locale, unlike the default locale,
        // which can change how some letters fold.
        return value.toLowerCase(Locale.ROOT);
    }
}
