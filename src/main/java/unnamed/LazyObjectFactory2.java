/*
 * KeySetProvider whose get returns a new LazyObject on every call.
 */
package unnamed;

public final class LazyObjectFactory2 implements KeySetProvider {
  @Override
  public final Object get() {
    return new LazyObject();
  }
}
