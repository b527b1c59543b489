/*
 * Abstract base that requires subclasses to report an int size and to define hashCode.
 */
package unnamed;

public abstract class IntSized {
  public abstract int getSize();

  @Override
  public abstract int hashCode();
}
