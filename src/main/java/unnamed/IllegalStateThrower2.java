/*
 * Appends two values to the caller's builder and throws the resulting text as an
 * IllegalStateException; it never returns normally.
 */
package unnamed;

public final class IllegalStateThrower2 {

    public static void throwConcatenated(StringBuilder builder, Object prompt, Object options) {
        builder.append(prompt);
        builder.append(options);
        String s = builder.toString();
        throw new IllegalStateException(s);
    }
}
