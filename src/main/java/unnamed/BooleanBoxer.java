package unnamed;

/** Kotlin's {@code value == true} for a nullable Boolean, as the tree calls it from Java. */
public final class BooleanBoxer {
    private BooleanBoxer() {
    }

    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    /** {@code value != false}: a missing value counts as true (ExcludeUtils: nothing to match, nothing excluded). */
    public static boolean isNotFalse(Boolean value) {
        return value == null || value;
    }
}
