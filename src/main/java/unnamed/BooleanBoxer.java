package unnamed;

/** Kotlin's {@code value == true} for a nullable Boolean, as the tree calls it from Java. */
public final class BooleanBoxer {
    private BooleanBoxer() {
    }

    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }
}
