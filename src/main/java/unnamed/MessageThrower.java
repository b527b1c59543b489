/*
 * Always throws UnsupportedOperation whose message is the given string followed by the three
 * objects' string forms, with no separators.
 */
package unnamed;

public final class MessageThrower {
    public static void throwFormatted(String str, Object obj, Object obj2, Object obj3) {
        throw new UnsupportedOperation(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }
}
