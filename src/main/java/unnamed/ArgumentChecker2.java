/*
 * Builds an IllegalArgumentException message by appending three values to a prefix, then always
 * throws it.
 */
package unnamed;

public final class ArgumentChecker2 {
    
    /**
     * Never returns normally; the arguments are appended with no separators, and a null argument
     * appears as the text null.
     */
    public static void failWithArguments(String prefix, Object arg1, Object arg2, Object arg3) {
        StringBuilder message = new StringBuilder(prefix);
        message.append(arg1);
        message.append(arg2);
        message.append(arg3);
        throw new IllegalArgumentException(message.toString());
    }
}
