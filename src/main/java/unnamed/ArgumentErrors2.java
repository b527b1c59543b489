/*
 * Throws an IllegalArgumentException whose message joins the three arguments with no separator.
 */
package unnamed;

public final class ArgumentErrors2 {
  public static void throwInvalidArgument(String memberName, float memberValue, Object typeName) {
    throw new IllegalArgumentException((new StringBuilder(memberName)).append(memberValue).append(typeName).toString());
  }
}
