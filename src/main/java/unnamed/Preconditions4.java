/*
 * Throws an AssertionError whose message is the template text followed directly by the argument,
 * with no formatting.
 */
package unnamed;

public final class Preconditions4 {
    public static void fail(String errorMessageTemplate, Object errorMessageArg) {
        throw new AssertionError(errorMessageTemplate + errorMessageArg);
    }
}
