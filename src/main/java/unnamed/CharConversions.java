/*
 * Narrows a long to a char with a range check, and joins two bytes high byte first into one char.
 */
package unnamed;

public abstract class CharConversions {

  public static char toCharExact(final long value) {
    char result = (char) value;
    ArgumentChecks.checkArgument(result == value, "Out of range: %s", value);
    return result;
  }


  public static char fromBytes(byte b1, byte b2) {
    return (char) ((b1 << 8) | (b2 & 0xFF));
  }
}
