/*
 * Always throws IllegalStateException, naming the subfield index and the source's string form.
 */
package unnamed;

public final class SubfieldValidator {
   public static void throwNullSubfield(Object source, int index) {
      String message = "Source subfield " + index + " is present but null: " + source.toString();
      throw new IllegalStateException(message);
   }
}
