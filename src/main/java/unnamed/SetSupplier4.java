/*
 * Iterator3 whose get() casts its source to CompositeSetSupplier, reads its Set and wraps it in a
 * new CallbackRegistry2 on every call.
 */
package unnamed;

import java.util.Set;

public final class SetSupplier4 implements Iterator3 {
  public final ValueSource source;

  public SetSupplier4(ValueSource source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    Set set = ((CompositeSetSupplier) source).get();
    return new CallbackRegistry2(set);
  }
}
