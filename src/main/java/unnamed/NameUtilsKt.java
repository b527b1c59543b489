/*
 * Holds a pattern that matches any character that is neither a letter nor a digit, and builds
 * numbered context-receiver names.
 */
package unnamed;

import kotlin.text.Regex;

public final class NameUtilsKt {
    public static final NameUtilsKt INSTANCE = new NameUtilsKt();
    public static final Regex SANITIZE_REGEX = new Regex("[^\\p{L}\\p{Digit}]");
    public static final String CONTEXT_RECEIVER_PREFIX = "$context_receiver";

    public static final NameSegment contextReceiverName(int i) {
        // For example, i = 2 gives the identifier $context_receiver_2.
        NameSegment name = NameSegment.identifier(CONTEXT_RECEIVER_PREFIX + "_" + i);
        name.getClass();
        return name;
    }

    public static final String sanitize(String str) {
        // getClass() throws NullPointerException for a null argument before the regex is used.
        str.getClass();
        return SANITIZE_REGEX.j(str, "_");
    }
}
