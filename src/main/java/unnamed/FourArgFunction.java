/*
 * Single-method callback that takes four untyped arguments and returns an untyped result.
 */
package unnamed;

public abstract interface FourArgFunction
{
  public abstract Object invoke(Object first, Object second, Object third, Object fourth);
}
