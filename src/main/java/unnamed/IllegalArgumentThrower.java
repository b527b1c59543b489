/*
 * Always throws IllegalArgumentException; the message is the prefix followed by the four values
 * joined with no separators.
 */
package unnamed;

public final class IllegalArgumentThrower {
    public static final void throwIllegalArgument(String str, int i, Object obj, int i2, Object obj2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(obj);
        sb.append(i2);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }
}
