package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Kotlin's "no when branch matched" intrinsic under the names the tree calls: every method
 * throws {@link NoWhenBranchMatchedException}.
 */
public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noBranchMatched() {
        fail();
    }

    public static void noMatch() {
        fail();
    }

    public static void noWhenBranchMatched() {
        fail();
    }

    public static void raise() {
        fail();
    }

    public static void throwUnreachable() {
        fail();
    }

    public static void unreachable() {
        fail();
    }
}
