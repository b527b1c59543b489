/*
 * Holds a mutable count and enabled flag and gives shallow copies through clone, which returns
 * null if the catch branch runs.
 */
package unnamed;

public final class MutableOptions implements Cloneable {

  public int count;
  public boolean enabled;

  @Override
  public final MutableOptions clone() {
    try {
      return (MutableOptions) super.clone();
    } catch (CloneNotSupportedException e) {
      ThrowableLogger.log();
    }

    return null;
  }
}
