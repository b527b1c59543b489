/*
 * Builds an IndexOutOfBoundsException message by concatenating str, i, obj and i2, then ", size: "
 * and i3, and throws it.
 */
package unnamed;

public final class IndexChecks {
  public static void throwIndexOutOfBounds(
           String str, int i, Object obj, int i2, int i3) {
    throw new IndexOutOfBoundsException(new StringBuilder(str)
        .append(i)
        .append(obj)
        .append(i2)
        .append((Object) ", size: ")
        .append(i3).toString());
  }
}
