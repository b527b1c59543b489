package unnamed;

/**
 * What Kotlin compiles after a call that returns Nothing: the call has thrown, so reaching this is
 * an error.
 */
public final class NothingGuard {
    private NothingGuard() {
    }

    public static void raise() {
        throw new kotlin.KotlinNothingValueException();
    }
}
