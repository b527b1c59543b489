/*
 * Exposes a DEFAULT_FLAGS constant of 0, assigned once when the class is initialized.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants {
  public static final int DEFAULT_FLAGS;

  static {
    // references libcore's Memory class
    Class<Memory> clazz = Memory.class;
    DEFAULT_FLAGS = 0;
  }
}
