/*
 * Throws an IllegalStateException whose message is the given text followed by the number.
 */
package unnamed;

public final class IllegalStates {
    public static void failWithIndex(String str, int i) {
        throw new IllegalStateException(new StringBuilder(str).append(i).toString());
    }
}
