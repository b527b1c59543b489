/*
 * Names four ways of awaiting a result. Each carries the label returned by getS and toString; for
 * example, LAST prints as awaitLast.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum AwaitMode {

  FIRST("awaitFirst"),
  FIRST_OR_DEFAULT("awaitFirstOrDefault"),
  LAST("awaitLast"),
  SINGLE("awaitSingle");

  /**
   * Built once from values(), so getEntries returns the same list on every call.
   */
  private static final EnumEntries $ENTRIES =
    EnumEntriesFactory.create(values());
  private final String label;

  AwaitMode(String s) {
    this.label = s;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final String getS() {
    return this.label;
  }

  @Override
  public String toString() {
    return label;
  }
}
