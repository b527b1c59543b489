/*
 * Three named prefix constants. toString returns each constant's name, and the raw one prints as
 * NO_PREFIX. There is no equals override, so comparisons are by reference.
 */
package unnamed;

public final class OutputPrefix4 {
  public static final OutputPrefix4 TINK_PREFIX = new OutputPrefix4("TINK");

  public static final OutputPrefix4 CRUNCHY_PREFIX = new OutputPrefix4("CRUNCHY");

  public static final OutputPrefix4 RAW_PREFIX = new OutputPrefix4("NO_PREFIX");

  public final String name;

  public OutputPrefix4(String name) {
    this.name = name;
  }

  @Override
  public final String toString() {
    return name;
  }
}
