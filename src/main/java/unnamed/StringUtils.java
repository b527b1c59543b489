package unnamed;

public abstract class StringUtils {

    public static String nullIfEmpty(String value) {
        return isNullOrEmpty(value) ? null : value;
    }

    public static final SharedValue EMPTY = newEmpty();

    /**
     * Each call builds a new EmptyValue; EMPTY keeps the single one made at class initialisation.
     */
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

    /** As Kotlin's isBlank: empty or only whitespace. */
    public static boolean isBlank(String value) {
        return value.chars().allMatch(Character::isWhitespace);
    }
}
