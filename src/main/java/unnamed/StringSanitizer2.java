/*
 * Maps null or "development" to "0"; any other string is returned unchanged.
 */
package unnamed;

public abstract class StringSanitizer2 {
    public static final String orZeroIfDevelopment(String str) {
        if (ObjectEquality.areEqual(str, "development")) {
            str = null;
        }
        return str == null ? "0" : str;
    }
}
