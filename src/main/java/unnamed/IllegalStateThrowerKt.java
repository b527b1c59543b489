/*
 * Always throws an IllegalStateException whose message is the prefix followed by the number; for
 * example, "size " and 3 give "size 3".
 */
package unnamed;

public final class IllegalStateThrowerKt {
    public static void throwIllegalState(String prefix, int number) {
        String message = new StringBuilder(prefix).append(number).toString();
        throw new IllegalStateException(message.toString());
    }
}
